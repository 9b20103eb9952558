/*
 * Shows a list of Server entries as rows with a country flag and server name, and turns a tap on a
 * row into a callback carrying that server's CF id. Each view holder keeps the click listener
 * through a weak reference and looks up the tapped row in the adapter's shared data list.
 */
package app.obvilin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.obvilin.R;
import app.obvilin.update.models.Server;

import com.haipq.android.flagkit.FlagImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AdapterLocations extends RecyclerView.Adapter<AdapterLocations.viewholder> {
    /**
     * Held by reference, not copied; binding and click lookups both index into this list by
     * adapter position.
     */
    ArrayList<Server> data;
    Context context;
    private final ServerClickListener listener;


    public AdapterLocations(ArrayList<Server> data, Context context, ServerClickListener listener) {
        this.data = data;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.server_layout_deol_vpn, null);
        viewholder holder = new viewholder(view, listener);
        return holder;
    }

    @Override
    public void onBindViewHolder( viewholder holder, final int position) {
        // The flag comes from the server's country code, and the label comes from its server name.
        holder.flagImageView.setCountryCode(data.get(position).getCountry());
        holder.countryname.setText(data.get(position).getServerName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

     public class viewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        FlagImageView flagImageView;
        ImageView countryimage;
        TextView countryname;

        private WeakReference<ServerClickListener> listenerRef;

        public viewholder(View view, ServerClickListener listener) {
            super(view);
            // Only a weak reference is kept here; the adapter's own field keeps the strong one.
            listenerRef = new WeakReference<>(listener);
            flagImageView = view.findViewById(R.id.flagView);
            countryimage = view.findViewById(R.id.rcountryimg);
            countryname = view.findViewById(R.id.rcountrynamebox);
            view.setOnClickListener(this);
        }

         @Override
         public void onClick(View view) {
             // getAdapterPosition() is NO_POSITION (-1) while the row is being removed or rebound;
             // such a tap is ignored.
             int position = getAdapterPosition();
             if (position == RecyclerView.NO_POSITION)
                 return;
             // The position is resolved against the current data list, so the id sent is the one
             // for the row as it is bound now.
             listenerRef.get().onServerClick(data.get(position).getCFId());
         }
     }

    /**
     * Implemented by the screen that owns the list; it gets only the CF id, not the Server object.
     */
    public interface ServerClickListener {
        void onServerClick(String cfId);
    }
}
