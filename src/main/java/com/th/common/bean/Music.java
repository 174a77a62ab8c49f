/*
 * One local audio track found by the MediaStore scan: ids, tags, duration in milliseconds, file
 * path, name and size. currentIndex only marks the row being played in the song list and is not
 * stored.
 */
package com.th.common.bean;

import androidx.databinding.BaseObservable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * greenDAO maps the class to a table whose name is fixed as Music here rather than derived from
 * the class name.
 */
@Entity(nameInDb = "Music")
public class Music extends BaseObservable {

    /**
     * Boxed so it can be null: greenDAO gives a row whose id is null the next key on insert and
     * writes that key back into this field.
     */
    @Id(autoincrement = true)
    private Long id;
    private long songId;
    private int type;
    private String title;
    private String artist;
    private String album;
    private long albumId;
    private long duration;
    private String path;
    private String fileName;
    private long fileSize;
    /**
     * Transient fields get no column, so this flag is never saved and every Music loaded from the
     * database starts with it false.
     */
    @Transient
    private boolean currentIndex;

    /**
     * Takes every stored column in field order, and greenDAO's DAO for this entity builds loaded
     * rows through it, so its parameters must stay in step with the persisted fields.
     */
    public Music(Long id, long songId, int type, String title, String artist, String album,
            long albumId, long duration, String path, String fileName, long fileSize) {
        this.id = id;
        this.songId = songId;
        this.type = type;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.albumId = albumId;
        this.duration = duration;
        this.path = path;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    /**
     * Leaves id null, so an object filled through the setters is inserted as a new row.
     */
    public Music() {
    }

    public Long getId() {
        return id;
    }

    /**
     * Setting a non-null id makes an update or insert-or-replace act on the row with that key.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public long getSongId() {
        return songId;
    }

    public void setSongId(long songId) {
        this.songId = songId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isCurrentIndex() {
        return currentIndex;
    }

    /**
     * Changing it writes nothing to the database; only code holding this object sees the new
     * value.
     */
    public void setCurrentIndex(boolean currentIndex) {
        this.currentIndex = currentIndex;
    }
}
