package jalvitra.editor.status.datamodels;

/**
 * Holder for one row of the data table; fav is 1 for a favourite as read by MyDatabase, and a
 * card's heart sets it anew.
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
    public void setFav(int fav) {
        this.fav = fav;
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
