/*
 * Binds Upload items to layout_upload rows for a list, inflating a row only when no recycled one
 * is passed in. Each row shows the upload's name and date-time. When the adapter is built with
 * showImage, it also makes the row's image view visible and has Picasso load the upload's URL into
 * it.
 */
package match.tip.cricketguru;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import match.tip.cricketguru.models.Upload;

public class UploadAdapter extends ArrayAdapter<Upload> {
    private Context context;
    private boolean showImage;

    public UploadAdapter(Context context, List<Upload> uploads, boolean showImage) {
        super(context, R.layout.layout_upload, uploads);
        this.context = context;
        this.showImage = showImage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_upload, parent, false);
        }
        Upload upload = getItem(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(upload.getName());
        ((TextView) convertView.findViewById(R.id.datetime)).setText(upload.getDatetime());
        // Without showImage, nothing here touches the image view, so it keeps the visibility the
        // layout gives it.
        if (showImage) {
            ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
            imageView.setVisibility(View.VISIBLE);
            Picasso.with(context).load(upload.getUrl()).into(imageView);
        }
        return convertView;
    }
}
