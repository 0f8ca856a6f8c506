/*
 * Immutable holder for one status's text as read from the database.
 */
package welletia.latestallstatus;

public class StatusItem {
    private final String text;

    public StatusItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
