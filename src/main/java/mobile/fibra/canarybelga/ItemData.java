package mobile.fibra.canarybelga;

/**
 * One spinner row: the song's name and the image shown beside it.
 */
public class ItemData {

    private final String text;
    private final int imageId;

    /**
     * Both values are kept exactly as given; neither text nor imageId is checked.
     */
    public ItemData(String text, int imageId) {
        this.text = text;
        this.imageId = imageId;
    }

    public String getText() {
        return text;
    }

    public int getImageId() {
        return imageId;
    }
}
