package jalvitra.editor.status.datamodels;

/**
 * Immutable holder for one row of the data table; fav is 1 for a favourite as read by MyDatabase.
 */
public class QuoteCategories {

    private int id;
    private int fav;
    private int catId;
    private String catName;
    private String item;

    public QuoteCategories(int id, int fav, int catId, String catName, String item) {
        this.id = id;
        this.fav = fav;
        this.catId = catId;
        this.catName = catName;
        this.item = item;
    }

    public int getId() {
        return id;
    }
    public int getFav() {
        return fav;
    }
    public int getCatId() {
        return catId;
    }
    public String getCatName() {
        return catName;
    }
    public String getItem() {
        return item;
    }
}
