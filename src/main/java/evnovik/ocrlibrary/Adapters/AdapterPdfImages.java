/*
 * Shows a list of page images in a RecyclerView where each item carries a selected flag kept in
 * the shared array returned by LibApplication.i_100(183). Creating a holder builds the item view,
 * stores it on the adapter and narrows its width. Binding sets the image for a position, shows one
 * of two layouts by that position's flag and attaches a click object bound to this adapter and
 * position. The item count and the images both come from the object returned by
 * LibApplication.i_20(94), so it and the flag array must have the same length.
 */
package evnovik.ocrlibrary.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import evnovik.ocrlibrary.LibApplication;

public class AdapterPdfImages extends RecyclerView.Adapter {
    private Context ctx;
    View view;

    static Context contextOf(AdapterPdfImages adapter) {
        return (Context) LibApplication.invoke_22(adapter, 2149);
    }

    public AdapterPdfImages(Context ctx) {
        LibApplication.invoke_51(this, ctx, 2932);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to LibApplication with this adapter, parent and viewType; the result is cast,
        // so whatever comes back must be a RecyclerView.ViewHolder.
        return (RecyclerView.ViewHolder) LibApplication.invoke_29(this, parent, viewType, 1672);
    }

    public ViewHolder onCreateViewHolder_2(ViewGroup parent, int viewType) {

        // The item view is built from the parent's objects, an int from LibApplication, the parent
        // itself and false, then handed to this adapter; the holder below reads it back with code
        // 276, so this step must come first.
        LibApplication.invoke_51(this,
                LibApplication.invoke(LibApplication.invoke_22(LibApplication.invoke_22(parent, 1061), 1669), LibApplication.i(2265),
                parent, false, 2031), 2025);
        Object viewhold = LibApplication.i_20(2280);
        LibApplication.invoke_54(viewhold, this, LibApplication.invoke_22(this, 276), 924);

        // item width is 90% of the measured width
        int width = LibApplication.invoke_6(LibApplication.i_20(140), 887);

        // The stored view's layout value is read, resized and written back. The cast truncates, so
        // a width of 1079 gives 971 (from 971.1) and 1000 gives 900.
        Object lp = LibApplication.invoke_22(LibApplication.invoke_22(this, 276), 953);
        LibApplication.invoke_42(lp, (int) (width * 0.9), 2940);
        LibApplication.invoke_51(LibApplication.invoke_22(this, 276), lp, 2490);

        return (ViewHolder) viewhold;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LibApplication.invoke_52(this, holder, position, 1023);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {

        LibApplication.invoke_51(LibApplication.invoke_22(holder, 1763), LibApplication.invoke_24(LibApplication.i_20(94), position, 5), 1134);

        // An index past the end of the flag array throws ArrayIndexOutOfBoundsException. The two
        // layouts always get opposite values, 8 and 0, so each value goes to exactly one of the
        // pair.
        if(LibApplication.invoke_73(((Object[]) LibApplication.i_100(183))[position], 101)){
            LibApplication.invoke_42(LibApplication.invoke_22(holder, 450), 8, 228);
            LibApplication.invoke_42(LibApplication.invoke_22(holder, 723), 0, 228);
        }else{
            LibApplication.invoke_42(LibApplication.invoke_22(holder, 450), 0, 228);
            LibApplication.invoke_42(LibApplication.invoke_22(holder, 723), 8, 228);
        }

        // A new click object is made on every bind, so a recycled holder reacts for the position
        // it was last bound to.
        Object rlMain = LibApplication.invoke_22(holder, 2991);
        Object listener = LibApplication.i_20(2081);
        LibApplication.invoke_52(listener, this, position, 1081);
        LibApplication.invoke_51(rlMain, listener, 1603);

    }

    @Override
    public int getItemCount() {
        return LibApplication.invoke_6(LibApplication.i_20(94), 28);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView im;
        RelativeLayout rlChecked, rlNonChecked, rlMain;

        public ViewHolder(View itemView) {
            super(itemView);
            LibApplication.invoke_51(this, LibApplication.invoke_24(itemView, LibApplication.i(1514), 203), 2523);
            LibApplication.invoke_51(this, LibApplication.invoke_24(itemView, LibApplication.i(2864), 203), 2473);
            LibApplication.invoke_51(this, LibApplication.invoke_24(itemView, LibApplication.i(2779), 203), 2573);
            LibApplication.invoke_51(this, LibApplication.invoke_24(itemView, LibApplication.i(1316), 203), 2848);
        }
    }
}
