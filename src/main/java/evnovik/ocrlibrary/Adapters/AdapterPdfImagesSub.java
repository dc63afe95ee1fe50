/*
 * A second image list that shares the selection flags in LibApplication.i_100(183) and the item
 * count with AdapterPdfImages, but takes its images from the object returned by
 * LibApplication.i_20(705). Creating a holder builds the item view and stores it on the adapter
 * before the holder reads it back. Binding sets the image, gives a single view 0 or 8 by the
 * position's flag and attaches a click object bound to this adapter and position. No width
 * adjustment is made here.
 */
package evnovik.ocrlibrary.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import evnovik.ocrlibrary.LibApplication;

public class AdapterPdfImagesSub extends RecyclerView.Adapter {

    View view;
    Context ctx;

    public AdapterPdfImagesSub(Context ctx) {
        LibApplication.invoke_51(this, ctx, 1145);
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) LibApplication.invoke_29(this, parent, viewType, 2129);
    }

    public ViewHolder onCreateViewHolder_2(ViewGroup parent, int viewType) {

        // Must run before the holder is created, because the holder reads the stored view with
        // code 1142.
        LibApplication.invoke_51(this,
                LibApplication.invoke(LibApplication.invoke_22(LibApplication.invoke_22(parent, 1061), 1669), LibApplication.i(2960),
                parent, false, 2031), 1123);
        Object viewhold = LibApplication.i_20(2999);
        LibApplication.invoke_54(viewhold, this, LibApplication.invoke_22(this, 1142), 2643);

        return (ViewHolder) viewhold;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LibApplication.invoke_52(this, holder, position, 978);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {

        // Images come from 705 while the count comes from 94, so every position below getItemCount
        // must exist both there and in the flag array.
        LibApplication.invoke_51(LibApplication.invoke_22(holder, 1814), LibApplication.invoke_24(LibApplication.i_20(705), position, 5), 1134);

        // Only one view changes here: it gets 0 when the flag is set and 8 otherwise.
        if(LibApplication.invoke_73(((Object[]) LibApplication.i_100(183))[position], 101)){
            LibApplication.invoke_42(LibApplication.invoke_22(holder, 604), 0, 228);
        }else{
            LibApplication.invoke_42(LibApplication.invoke_22(holder, 604), 8, 228);
        }
        // The click object is made per bind with this adapter and the current position, so it
        // always matches the latest binding.
        Object rlSub = LibApplication.invoke_22(holder, 1741);
        Object listener = LibApplication.i_20(1263);
        LibApplication.invoke_52(listener, this, position, 1860);
        LibApplication.invoke_51(rlSub, listener, 1603);
    }

    @Override
    public int getItemCount() { return LibApplication.invoke_6(LibApplication.i_20(94), 28); }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView im;
        RelativeLayout rlSub, chkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            LibApplication.invoke_51(this, LibApplication.invoke_24(itemView, LibApplication.i(1514), 203), 1077);
            LibApplication.invoke_51(this, LibApplication.invoke_24(itemView, LibApplication.i(1772), 203), 854);
            LibApplication.invoke_51(this, LibApplication.invoke_24(itemView, LibApplication.i(1650), 203), 1236);
        }
    }


}
