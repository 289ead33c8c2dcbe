/*
 * Supplies ViewPager pages from a list of OnBoardItem values. Each page is inflated from
 * onboard_item and filled from the item at that position with an image resource, a header and a
 * description. The inflated view doubles as the page key, and destroyItem removes that same view
 * from the pager.
 */
package match.tip.cricketguru.onBoarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import match.tip.cricketguru.R;

class OnBoard_Adapter extends PagerAdapter {

    /**
     * The empty list made here is replaced by the constructor argument; the caller's list
     * reference is kept, so its size decides the page count.
     */
    ArrayList<OnBoardItem> onBoardItems = new ArrayList<>();
    private Context mContext;

    public OnBoard_Adapter(Context mContext, ArrayList<OnBoardItem> onBoardItems) {
        this.mContext = mContext;
        this.onBoardItems = onBoardItems;
    }

    @Override
    public int getCount() {
        return onBoardItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the inflated view itself as the key object.
        return  view ==  object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // attachToRoot is false so the view is not added twice; it is added explicitly below,
        // where ViewPager expects the page in its container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.onboard_item,container,false);
        OnBoardItem item  = onBoardItems.get(position);
        ((ImageView)view.findViewById(R.id.iv_onboard)).setImageResource(item.getImageID());
        ((TextView)view.findViewById(R.id.tv_header)).setText(item.getTitle());
        ((TextView)view.findViewById(R.id.tv_desc)).setText(item.getDescription());

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root of onboard_item to be a LinearLayout; any other root type
        // throws ClassCastException here.
        container.removeView((LinearLayout)object);
    }
}
