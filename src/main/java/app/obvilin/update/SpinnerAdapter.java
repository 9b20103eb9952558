/*
 * Feeds a RecyclerView with one data-bound row per Server: onCreateViewHolder inflates the item
 * layout, ViewHolder keeps its binding, and onBindViewHolder hands that row's Server to the
 * binding, which fills the views through the layout's expressions. addItems swaps the whole list
 * and redraws every row.
 */
package app.obvilin.update;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.obvilin.R;
import app.obvilin.databinding.ItemAppSpinnerBinding;
import app.obvilin.update.models.Server;

import java.util.List;

public class SpinnerAdapter extends RecyclerView.Adapter<SpinnerAdapter.ViewHolder> {
    private List<Server> mServerList;
    private SpinnerItemCheckListener spinnerItemCheckListener;

    public SpinnerAdapter(List<Server> list, SpinnerItemCheckListener listener) {
        lastCheckedPos = 0;
        this.mServerList = list;
        this.spinnerItemCheckListener = listener;
    }

    public void addItems(List<Server> pList) {
        this.mServerList = pList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAppSpinnerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_app_spinner, parent, false);

        return new ViewHolder(binding.getRoot());
    }
    /**
     * Static, so the checked position is shared by every adapter instance; each constructor resets
     * it to 0.
     */
    private static RadioButton lastChecked = null;
    private static int lastCheckedPos = 0;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final Server attribute = mServerList.get(position);
        holder.mBinding.setAttribute(attribute);

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mServerList == null ? 0 : mServerList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemAppSpinnerBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Gets the binding for the root inflated in onCreateViewHolder.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

}
