/*
 * Holds a name, a URL and a date-time string, all set by the constructor; the fields are public,
 * so callers can also change them directly.
 */
package match.tip.cricketguru.models;

public class Upload {

    public String name;
    public String url;

    public String datetime;

    public String getDatetime() {
        return datetime;
    }

    /**
     * Arguments are taken in the order name, url, datetime and stored unchanged.
     */
    public Upload(String name, String url,String datetime) {

        this.name = name;
        this.url = url;
        this.datetime = datetime;
    }


    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
