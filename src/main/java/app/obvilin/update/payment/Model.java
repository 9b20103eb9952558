package app.obvilin.update.payment;

/**
 * One plan card of the payment pager: its title, short description and detail description.
 */
public class Model {

    private String title;
    private String desc;
    private String detailDescription;

    /**
     * The fields have no setters, so a card's text is fixed once built. Nulls are stored as given.
     */
    public Model(String title, String desc, String detailDescription) {
        this.title = title;
        this.desc = desc;
        this.detailDescription = detailDescription;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getDetailDescription() {
        return detailDescription;
    }
}
