/*
 * Holds one playable audio item (numeric id, title, description, artist, link) and turns it into a
 * media-session description with a notification icon. Instances sort by id ascending through
 * compareTo. In FileUtils.deleteAudio the description serves as the audio file's display name and
 * the link is parsed as the media-store URI to delete.
 */
package com.ralleria.prophetkacou.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.ralleria.prophetkacou.R;

public class Song implements Comparable<Song> {

    private int id;
    /**
     * link is the only field that can change after construction, through setLink.
     */
    private String title, link, description, artist;

    public Song(int id, String title, String description, String artist, String link) {
        this.id = id;
        this.title = title;
        this.link = link;
        this.description = description;
        this.artist = artist;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getArtist() {
        return artist;
    }

    public String getDescription() {
        return description;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * The id becomes the string media id, and the same bitmap is set as the icon and stored under
     * both the album-art and display-icon metadata keys in the extras bundle.
     */
    @NonNull
    public static MediaDescriptionCompat getMediaDescription(Context context, Song song, boolean isCantique) {
        //Extras bundle
        Bundle extras = new Bundle();
        Bitmap icon;
        if (isCantique) {
            icon = getBitmap(context, R.drawable.lecteur_cantique_notification);
        } else {
            icon = getBitmap(context, R.drawable.lecteur_cantique_notification);
        }
        extras.putParcelable(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, icon);
        extras.putParcelable(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, icon);


        return new MediaDescriptionCompat.Builder()
                .setMediaId(String.valueOf(song.id))
                .setIconBitmap(icon)
                .setTitle(song.title)
                .setDescription(song.description)
                .setExtras(extras)
                .build();
    }

    /**
     * res must resolve to a bitmap-backed drawable; any other drawable type makes the cast throw
     * ClassCastException.
     */
    public static Bitmap getBitmap(Context context, @DrawableRes int res) {
        Drawable drawable = context.getResources().getDrawable(res);
        return ((BitmapDrawable) drawable).getBitmap();
    }

    @Override
    public int compareTo(@NonNull Song o) {
        // Integer.compare avoids the overflow that subtracting ids could cause when large values
        // of opposite sign meet.
        return Integer.compare(id, o.getId());
    }
}
