/*
 * Holds one content item as mutable fields (titles, body text, IDs, logo, favorite and like state,
 * and a jump URL), read and written through plain getters and setters with no checks. ShareUtil
 * passes one instance unchanged to whichever share platform the user taps.
 */
package util;

public class ModelContentNew {
    private String ETitle;
    private String Title;
    private String Content;
    private String EntriesID;
    /**
     * ID and UserFavoriteID are primitives, so they read 0 until a setter runs.
     */
    private int ID;
    private int UserFavoriteID;
    /**
     * Primitive, so it reads false until set, unlike the boxed IsClickLike below.
     */
    private boolean IsFavorite;
    private String Logo;
    private String BookInfoID;
    /**
     * Public, so callers can assign it directly as well as through setJumpURL.
     */
    public String jumpURL;

    public String getJumpURL() {
        return jumpURL;
    }

    public void setJumpURL(String jumpURL) {
        this.jumpURL = jumpURL;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getBookInfoID() {
        return BookInfoID;
    }

    public void setBookInfoID(String bookInfoID) {
        BookInfoID = bookInfoID;
    }

    private int LikeCount;
    /**
     * Boxed Boolean that starts null, so unboxing getClickLike() into a boolean before
     * setClickLike runs throws a NullPointerException.
     */
    private Boolean IsClickLike;
    public int getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(int likeCount) {
        LikeCount = likeCount;
    }

    public Boolean getClickLike() {
        return IsClickLike;
    }

    public void setClickLike(Boolean clickLike) {
        IsClickLike = clickLike;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getEntriesID() {
        return EntriesID;
    }

    public void setEntriesID(String EntriesID) {
        this.EntriesID = EntriesID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getETitle() {
        return ETitle;
    }

    public void setETitle(String ETitle) {
        this.ETitle = ETitle;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }


    /**
     * Reads IsFavorite, which is false unless setIsFavorite changed it.
     */
    public boolean isIsFavorite() {
        return IsFavorite;
    }

    public void setIsFavorite(boolean IsFavorite) {
        this.IsFavorite = IsFavorite;
    }

    public int getUserFavoriteID() {
        return UserFavoriteID;
    }

    public void setUserFavoriteID(int UserFavoriteID) {
        this.UserFavoriteID = UserFavoriteID;
    }
}
