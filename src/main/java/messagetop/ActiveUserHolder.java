package messagetop;

/**
 * One entry of the message tab's top row (visitors, families, recommended rooms, new users). The type is the
 * row's view type (MessageTopType value) and picks its view holder in MessageTopAdapter.
 */
public class ActiveUserHolder {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
