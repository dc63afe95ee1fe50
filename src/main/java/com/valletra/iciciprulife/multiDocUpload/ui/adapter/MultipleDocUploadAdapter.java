package com.valletra.iciciprulife.multiDocUpload.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.valletra.iciciprulife.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The strip of chosen document images under the large preview; the selected one is framed, and a
 * tap selects another. It keeps its own copy of the paths, changed through its methods.
 */
public class MultipleDocUploadAdapter extends RecyclerView.Adapter<MultipleDocUploadAdapter.ImageViewHolder> {

    public interface MultipleImageItemClick {
        void onItemClick(int position);
    }

    private Context context;
    private ArrayList<String> picturePathsList;
    private MultipleImageItemClick multipleImageItemClick;
    private int selectedImage;

    public MultipleDocUploadAdapter(Context context, ArrayList<String> picturePathsList) {
        this.context = context;
        setPicturePathsList(picturePathsList);
    }

    public void setMultipleImageItemClick(MultipleImageItemClick multipleImageItemClick) {
        this.multipleImageItemClick = multipleImageItemClick;
    }

    public void setPicturePathsList(ArrayList<String> picturePathsList) {
        this.picturePathsList = new ArrayList<>(picturePathsList);
        if (selectedImage >= this.picturePathsList.size()) {
            selectedImage = this.picturePathsList.size() - 1;
        }
    }

    /** Adds an image at the end and selects it. */
    public void addImagePath(String path) {
        picturePathsList.add(path);
        selectedImage = picturePathsList.size() - 1;
        notifyDataSetChanged();
    }

    public void removeImagePath(int position, String path) {
        if (position >= 0 && position < picturePathsList.size() && picturePathsList.get(position).equals(path)) {
            picturePathsList.remove(position);
        } else {
            picturePathsList.remove(path);
        }
        notifyDataSetChanged();
    }

    public void setSelectedImage(int selectedImage) {
        this.selectedImage = selectedImage;
        notifyDataSetChanged();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.multiple_doc_upload_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        Picasso.get().load(new File(picturePathsList.get(position))).fit().centerCrop().into(holder.imageView);
        holder.itemView.setSelected(position == selectedImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clicked = holder.getAdapterPosition();
                if (clicked != RecyclerView.NO_POSITION) {
                    setSelectedImage(clicked);
                    if (multipleImageItemClick != null) {
                        multipleImageItemClick.onItemClick(clicked);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return picturePathsList.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.multiple_doc_item_image);
        }
    }
}
