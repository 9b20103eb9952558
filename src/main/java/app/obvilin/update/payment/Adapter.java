/*
 * Pager adapter that builds one page per Model by inflating the plan layout and filling in its
 * title, description and detail text. Each page's offer button reports that page's position to an
 * OnPackageSelect callback, which can use it as an index into the same list. The returned page
 * view also serves as the pager's key object, which isViewFromObject and destroyItem depend on.
 */
package app.obvilin.update.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.obvilin.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class Adapter extends PagerAdapter {

    private List<Model> models;
    private LayoutInflater layoutInflater;
    private Context context;
    public OnPackageSelect mOnPackageSelect;
    /**
     * The click handler reads the listener through this weak handle, while mOnPackageSelect holds
     * the same object strongly, so the listener stays reachable as long as this adapter is.
     */
    private WeakReference<OnPackageSelect> listenerRef;


    public Adapter(List<Model> models, Context context, OnPackageSelect onPackageSelect) {
        listenerRef = new WeakReference<>(onPackageSelect);
        this.models = models;
        this.context = context;
        this.mOnPackageSelect=onPackageSelect;
    }

    @Override
    public int getCount() {
        // The count is read from the list each time, so any change to the list must be followed by
        // notifyDataSetChanged for the pager to pick it up.
        return models.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.layout_plans_package, container, false);

        TextView title, desc, detailDesc;
        ImageView offerButton;

        title = view.findViewById(R.id.tvTitle);
        desc = view.findViewById(R.id.tvDesc);
        detailDesc = view.findViewById(R.id.tvDetailDiscription);
        offerButton = view.findViewById(R.id.btnGetOffer);

        title.setText(models.get(position).getTitle());
        desc.setText(models.get(position).getDesc());
        detailDesc.setText(models.get(position).getDetailDescription());

        offerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listenerRef.get().selectPackage(position);

            }
        });


        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnPackageSelect {

        public void selectPackage(int index);

    }

}
