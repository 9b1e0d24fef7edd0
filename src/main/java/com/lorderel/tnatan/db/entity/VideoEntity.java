/*
 * Describes one video together with its processing and upload state. It holds local, compressed
 * and remote paths for the video and its thumbnail, an upload progress number, success, failure,
 * uploaded and process-started flags, a status string, and metadata such as categories, language,
 * duet settings and location. Like DraftEntity, it is a plain bean with two serialized forms: JSON
 * through Gson's SerializedName and Expose annotations, and an Android Parcel through
 * writeToParcel and the protected Parcel constructor. The no-argument constructor sets the
 * starting state. Both Parcel methods list the same 26 fields in the same order, and that order is
 * the only thing tying a written value to the field it is read into.
 */
package com.lorderel.tnatan.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoEntity implements Parcelable {

    /**
     * The starting state is progress 0, success, failure and process-started all false, status
     * "QUEUED" and duets allowed. isUploaded and every other field stay null. Because Gson calls
     * this constructor when present, these values also remain for any key missing from incoming
     * JSON, but an explicit JSON null overrides them.
     */
    public VideoEntity(){
        this.uploadProgress = 0;
        this.uploadedSuccess = false;
        this.isFailure = false;
        this.isProcessStarted = false;
        this.videoStatus = "QUEUED";
        this.allowedDuet = true;

    }

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("fbId")
    @Expose
    private String fbId;
    /**
     * Empty rather than null after construction or JSON without this key. A Parcel or setter
     * carrying null still stores null.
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
    @SerializedName("videoAWSPath")
    @Expose
    private String videoAWSPath;
    @SerializedName("thumbnailAWSPath")
    @Expose
    private String thumbnailAWSPath;
    /**
     * Kept separately from uploadedSuccess, and nothing in this class links the two. It starts
     * null, so unboxing getUploaded() into a primitive boolean throws NullPointerException until
     * something sets it.
     */
    @SerializedName("isUploaded")
    @Expose
    private Boolean isUploaded;
    /**
     * Boxed Integer holding 0 after construction, but it can become null through JSON, a Parcel or
     * the setter. Callers doing arithmetic should expect that.
     */
    @SerializedName("uploadProgress")
    @Expose
    private Integer uploadProgress;
    @SerializedName("uploadedSuccess")
    @Expose
    private Boolean uploadedSuccess;
    @SerializedName("isFailure")
    @Expose
    private Boolean isFailure;
    @SerializedName("createdAt")
    @Expose
    private Long createdAt;
    @SerializedName("isProcessStarted")
    @Expose
    private Boolean isProcessStarted;
    @SerializedName("videoCompressedPath")
    @Expose
    private String videoCompressedPath;
    /**
     * A free-form string rather than an enum. The only value this class ever assigns is "QUEUED";
     * any other status comes from callers, JSON or a Parcel.
     */
    @SerializedName("videoStatus")
    @Expose
    private String videoStatus;
    @SerializedName("videoSize")
    @Expose
    private String videoSize;
    @SerializedName("videoDuration")
    @Expose
    private String videoDuration;
    @SerializedName("categories")
    @Expose
    private String categories;
    @SerializedName("allowedDuet")
    @Expose
    private Boolean allowedDuet;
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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }


    /**
     * The accessors for the is-prefixed fields drop the prefix (getFailure, getProcessStarted,
     * getUploaded). Gson ignores accessors and works from the fields and their annotations, so
     * these names do not affect JSON.
     */
    public Boolean getFailure() {
        return isFailure;
    }

    public Boolean getUploadedSuccess() {
        return uploadedSuccess;
    }

    public Integer getUploadProgress() {
        return uploadProgress;
    }

    public void setFailure(Boolean failure) {
        isFailure = failure;
    }

    public void setUploadedSuccess(Boolean uploadedSuccess) {
        this.uploadedSuccess = uploadedSuccess;
    }

    public void setUploadProgress(Integer uploadProgress) {
        this.uploadProgress = uploadProgress;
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

    public Boolean getProcessStarted() {
        return isProcessStarted;
    }

    public void setProcessStarted(Boolean processStarted) {
        isProcessStarted = processStarted;
    }

    public Boolean getUploaded() {
        return isUploaded;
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

    public String getThumbnailAWSPath() {
        return thumbnailAWSPath;
    }

    public String getThumbnailLocalPath() {
        return thumbnailLocalPath;
    }

    public String getVideoAWSPath() {
        return videoAWSPath;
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

    public void setThumbnailAWSPath(String thumbnailAWSPath) {
        this.thumbnailAWSPath = thumbnailAWSPath;
    }

    public void setThumbnailLocalPath(String thumbnailLocalPath) {
        this.thumbnailLocalPath = thumbnailLocalPath;
    }

    public void setUploaded(Boolean uploaded) {
        isUploaded = uploaded;
    }

    public void setVideoAWSPath(String videoAWSPath) {
        this.videoAWSPath = videoAWSPath;
    }

    public void setVideoLocalPath(String videoLocalPath) {
        this.videoLocalPath = videoLocalPath;
    }

    public String getVideoCompressedPath() {
        return videoCompressedPath;
    }

    public void setVideoCompressedPath(String videoCompressedPath) {
        this.videoCompressedPath = videoCompressedPath;
    }

    public String getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(String videoStatus) {
        this.videoStatus = videoStatus;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public Boolean getAllowedDuet() {
        return allowedDuet;
    }

    public void setAllowedDuet(Boolean allowedDuet) {
        this.allowedDuet = allowedDuet;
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
     * Reads each value back in the same position writeToParcel wrote it, 26 reads for 26 writes.
     * Inserting, removing or reordering a field in only one of the two methods shifts every later
     * value into the wrong field or breaks its cast.
     */
    protected VideoEntity(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        fbId = (String) in.readValue(String.class.getClassLoader());
        soundId = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        videoLocalPath = (String) in.readValue(String.class.getClassLoader());
        thumbnailLocalPath = (String) in.readValue(String.class.getClassLoader());
        videoAWSPath = (String) in.readValue(String.class.getClassLoader());
        thumbnailAWSPath = (String) in.readValue(String.class.getClassLoader());
        isUploaded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // These defaults are overwritten by the reads right below them. The unmarshalled object
        // therefore holds exactly what was written, null included, and never falls back to the
        // constructor's values.
        this.uploadProgress = 0;
        this.uploadedSuccess = false;
        this.isFailure = false;
        uploadProgress = (Integer) in.readValue(Integer.class.getClassLoader());
        uploadedSuccess = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isFailure = (Boolean) in.readValue(Boolean.class.getClassLoader());
        createdAt = (Long) in.readValue(Long.class.getClassLoader());
        // Same pattern: the reads that follow replace these three assignments. For example, a
        // record written with status "QUEUED" and allowedDuet null comes back with allowedDuet
        // null, not true.
        this.isProcessStarted = false;
        this.videoStatus = "QUEUED";
        this.allowedDuet = true;
        isProcessStarted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        videoCompressedPath = (String) in.readValue(String.class.getClassLoader());
        videoStatus = (String) in.readValue(String.class.getClassLoader());
        videoSize = (String) in.readValue(String.class.getClassLoader());
        videoDuration = (String) in.readValue(String.class.getClassLoader());
        categories = (String) in.readValue(String.class.getClassLoader());
        allowedDuet = (Boolean) in.readValue(Boolean.class.getClassLoader());
        duetUserId = (String) in.readValue(String.class.getClassLoader());
        language = (String) in.readValue(String.class.getClassLoader());
        cameraUpload = (Boolean) in.readValue(Boolean.class.getClassLoader());
        info = (String) in.readValue(Long.class.getClassLoader());
        latitude = (String) in.readValue(Long.class.getClassLoader());
        longitude = (String) in.readValue(Long.class.getClassLoader());
    }

    /**
     * writeValue prefixes each value with a type tag, which is how null and boxed Integer, Long
     * and Boolean fields round-trip. The order below is the contract the Parcel constructor
     * depends on. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(fbId);
        dest.writeValue(soundId);
        dest.writeValue(description);
        dest.writeValue(videoLocalPath);
        dest.writeValue(thumbnailLocalPath);
        dest.writeValue(videoAWSPath);
        dest.writeValue(thumbnailAWSPath);
        dest.writeValue(isUploaded);
        dest.writeValue(uploadProgress);
        dest.writeValue(uploadedSuccess);
        dest.writeValue(isFailure);
        dest.writeValue(createdAt);
        dest.writeValue(isProcessStarted);
        dest.writeValue(videoCompressedPath);
        dest.writeValue(videoStatus);
        dest.writeValue(videoSize);
        dest.writeValue(videoDuration);
        dest.writeValue(categories);
        dest.writeValue(allowedDuet);
        dest.writeValue(duetUserId);
        dest.writeValue(language);
        dest.writeValue(cameraUpload);
        dest.writeValue(info);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
    }

    /**
     * Zero declares that the parcelled form contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this static field by name to rebuild objects from a Parcel. createFromParcel
     * delegates to the protected constructor, and newArray gives the framework typed arrays when
     * reading arrays of this type.
     */
    public static final Creator<VideoEntity> CREATOR = new Creator<VideoEntity>() {
        @Override
        public VideoEntity createFromParcel(Parcel in) {
            return new VideoEntity(in);
        }

        @Override
        public VideoEntity[] newArray(int size) {
            return new VideoEntity[size];
        }
    };


}
