/*
 * Shows album folders in a RecyclerView as single-choice rows, each with a cover image, a "(count)
 * name" title and a tinted radio button. onCreateViewHolder gives each holder a click callback
 * that first passes the tap to the outside listener and then moves the checked flag from the
 * folder at lastPosition to the tapped folder, refreshing both rows. The folders' own checked
 * flags, read in bind, hold the selection. lastPosition only records which folder to clear.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumFolder;

import java.util.List;

public class AlbumFolderAdapter extends RecyclerView.Adapter<AlbumFolderAdapter.FolderViewHolder> {

    public LayoutInflater inflater;
    public OnItemClickListener2 itemClickListener;
    public List<AlbumFolder> folders;
    public ColorStateList checkTint;
    /**
     * Index of the folder last checked by a tap. It starts at 0, so the first tap on another row
     * unchecks folder 0. That only matches the screen if folder 0 starts checked.
     */
    private int lastPosition = 0;

    public AlbumFolderAdapter(Context context, List<AlbumFolder> folders, ColorStateList checkTint) {
        this.inflater = LayoutInflater.from(context);
        this.checkTint = checkTint;
        this.folders = folders;
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty list rather than failing.
        return folders == null ? 0 : folders.size();
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        holder.bind(folders.get(adapterPosition));
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new FolderViewHolder(inflater.inflate(AlbumR.layout.album_item_dialog_folder, parent, false), checkTint,
            new OnItemClickListener2() {

                @Override
                public void onItemClick(View view, int adapterPosition) {
                    if (getItemClickListener() != null) {
                        getItemClickListener().onItemClick(view, adapterPosition);
                    }
                    // The outside listener has already run, so it sees the old selection. Tapping
                    // the row that is already checked still reaches the listener but changes
                    // nothing here.
                    AlbumFolder currentFolder = (AlbumFolder) getFolders().get(adapterPosition);
                    if (!currentFolder.isChecked()) {
                        // Example: with lastPosition 0, a tap on row 3 checks folder 3, unchecks
                        // folder 0, rebinds rows 0 and 3, and sets lastPosition to 3.
                        currentFolder.setChecked(true);
                        ((AlbumFolder) getFolders().get(lastPosition)).setChecked(false);
                        notifyItemChanged(lastPosition);
                        notifyItemChanged(adapterPosition);
                        lastPosition = adapterPosition;
                    }
                }
            });
    }

    public static class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView coverImage;
        public TextView titleText;
        public AppCompatRadioButton checkBox;
        public OnItemClickListener2 clickListener;

        public FolderViewHolder(View itemView, ColorStateList checkTint, OnItemClickListener2 clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            this.coverImage = itemView.findViewById(AlbumR.id.iv_gallery_preview_image);
            this.titleText = itemView.findViewById(AlbumR.id.tv_gallery_preview_title);
            this.checkBox = itemView.findViewById(AlbumR.id.rb_gallery_preview_check);
            // The whole row is the click target, not only the radio button.
            itemView.setOnClickListener(this);
            this.checkBox.setSupportButtonTintList(checkTint);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }

        public void bind(AlbumFolder folder) {
            List<AlbumFile> albumFiles = folder.getAlbumFiles();
            // A folder named Camera with 12 files shows "(12) Camera".
            titleText.setText("(" + albumFiles.size() + ") " + folder.getName());
            checkBox.setChecked(folder.isChecked());
            // The cover is the folder's first file, so bind needs each folder to hold at least one
            // file.
            AlbumManager.getInstance().getLoader().load(coverImage, albumFiles.get(0));
        }

    }

    private OnItemClickListener2 getItemClickListener() {
        return this.itemClickListener;
    }

    private List getFolders() {
        return this.folders;
    }
}
