// Stand-in for cn.finalteam.galleryfinal.model.PhotoInfo (GalleryFinal, not served by any registry here).
package cn.finalteam.galleryfinal.model;

/**
 * A picked photo: the path of its local file.
 */
public class PhotoInfo {
    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
