/*
 * Holder for one push notification's title, message, type, media link and creation time, all
 * strings. Nothing here parses or checks them, so the time and type keep whatever format the
 * sender used, and unset fields stay null.
 */
package match.tip.cricketguru.pushNoti;

public class NotiModal {
    private String title;
    private String msg;
    private String notiType;
    private String mediaLink;
    private String crTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNotiType() {
        return notiType;
    }

    public void setNotiType(String notiType) {
        this.notiType = notiType;
    }

    public String getMediaLink() {
        return mediaLink;
    }

    public void setMediaLink(String mediaLink) {
        this.mediaLink = mediaLink;
    }

    public String getCrTime() {
        return crTime;
    }

    public void setCrTime(String crTime) {
        this.crTime = crTime;
    }
}
