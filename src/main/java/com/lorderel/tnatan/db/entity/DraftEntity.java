/*
 * Carries the values that describe one video: local file paths, ids, text fields, a creation time,
 * a camera flag and location strings, held in a plain bean with getters and setters. The bean has
 * two serialized forms. Gson maps the fields to and from JSON under the keys named in each
 * SerializedName. Android's Parcel mechanism flattens it through writeToParcel and rebuilds it
 * through CREATOR and the protected Parcel constructor. Those two Parcel methods must handle the
 * same fields in the same order, because the stream carries no field names.
 */
package com.lorderel.tnatan.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DraftEntity implements Parcelable {

    /**
     * Gson uses a no-argument constructor when one exists, so field initializers such as the empty
     * soundId survive for any key absent from the JSON. It is also the only public way to create
     * an instance, since the Parcel constructor is protected.
     */
    public DraftEntity(){

    }

    /**
     * Every field carries Expose, so a Gson instance that excludes unannotated fields still reads
     * and writes all of them.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    /**
     * Starts as an empty string rather than null, so a fresh object, or JSON without this key,
     * yields "" from getSoundId. A Parcel holding null or setSoundId(null) still leaves it null.
     */
    @SerializedName("soundId")
    @Expose
    private String soundId = "";
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("videoLocalPath")
    @Expose
    private String videoLocalPath;
    @SerializedName("thumbnailLocalPath")
    @Expose
    private String thumbnailLocalPath;
    @SerializedName("fbId")
    @Expose
    private String fbId;
    @SerializedName("createdAt")
    @Expose
    private Long createdAt;
    @SerializedName("categories")
    @Expose
    private String categories;
    @SerializedName("duetUserId")
    @Expose
    private String duetUserId;
    @SerializedName("language")
    @Expose
    private String language;
    /**
     * The JSON key is camera_upload, not the field name, so renaming the field leaves the JSON
     * unchanged, while editing the annotation changes the wire format.
     */
    @SerializedName("camera_upload")
    @Expose
    private Boolean cameraUpload;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;


    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getFbId() {
        return fbId;
    }

    public String getSoundId() {
        return soundId;
    }

    public String getThumbnailLocalPath() {
        return thumbnailLocalPath;
    }

    public String getVideoLocalPath() {
        return videoLocalPath;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public void setSoundId(String soundId) {
        this.soundId = soundId;
    }

    public void setThumbnailLocalPath(String thumbnailLocalPath) {
        this.thumbnailLocalPath = thumbnailLocalPath;
    }

    public void setVideoLocalPath(String videoLocalPath) {
        this.videoLocalPath = videoLocalPath;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public String getDuetUserId() {
        return duetUserId;
    }

    public void setDuetUserId(String duetUserId) {
        this.duetUserId = duetUserId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Boolean getCameraUpload() {
        return cameraUpload;
    }

    public void setCameraUpload(Boolean cameraUpload) {
        this.cameraUpload = cameraUpload;
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. Note that fbId comes before soundId
     * here, although the fields are declared the other way round. A new field must go at the same
     * position in both methods, or every later value lands in the wrong field or fails its cast.
     */
    protected DraftEntity(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        fbId = (String) in.readValue(String.class.getClassLoader());
        soundId = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        videoLocalPath = (String) in.readValue(String.class.getClassLoader());
        thumbnailLocalPath = (String) in.readValue(String.class.getClassLoader());
        createdAt = (Long) in.readValue(Long.class.getClassLoader());
        categories = (String) in.readValue(String.class.getClassLoader());
        duetUserId = (String) in.readValue(String.class.getClassLoader());
        language = (String) in.readValue(String.class.getClassLoader());
        cameraUpload = (Boolean) in.readValue(Boolean.class.getClassLoader());
        info = (String) in.readValue(Long.class.getClassLoader());
        latitude = (String) in.readValue(Long.class.getClassLoader());
        longitude = (String) in.readValue(Long.class.getClassLoader());
    }

    /**
     * writeValue stores a type tag before each value, which lets null and boxed Long or Boolean
     * values round-trip without separate presence flags. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(fbId);
        dest.writeValue(soundId);
        dest.writeValue(description);
        dest.writeValue(videoLocalPath);
        dest.writeValue(thumbnailLocalPath);
        dest.writeValue(createdAt);
        dest.writeValue(categories);
        dest.writeValue(duetUserId);
        dest.writeValue(language);
        dest.writeValue(cameraUpload);
        dest.writeValue(info);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
    }

    /**
     * Zero declares that the flattened form contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when unmarshalling. createFromParcel delegates to
     * the Parcel constructor, and newArray supplies typed arrays for bulk reads.
     */
    public static final Creator<DraftEntity> CREATOR = new Creator<DraftEntity>() {
        @Override
        public DraftEntity createFromParcel(Parcel in) {
            return new DraftEntity(in);
        }

        @Override
        public DraftEntity[] newArray(int size) {
            return new DraftEntity[size];
        }
    };


}
