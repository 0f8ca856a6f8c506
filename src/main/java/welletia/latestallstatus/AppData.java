/*
 * Static fields every screen shares in place of intent extras. StatusSelection sets categoryId,
 * the item list sets the selected fields, SecondList sets currentIndex, and later screens read
 * them.
 */
package welletia.latestallstatus;

/**
 * What the screens hand on to each other: the chosen category (1 to 6), its item titles, the
 * chosen item and the status being shown.
 */
public class AppData {
    /**
     * 1-based, since StatusSelection stores the row position plus one; it is the category value
     * DatabaseHelper queries.
     */
    public static int categoryId;
    public static String[] category1Items = {"Romantic", "Missing You"};
    public static String[] category2Items = {"Best Friends", "Friendship Day"};
    public static String[] category3Items = {"Success", "Hard Work"};
    public static String[] category4Items = {"Jokes", "Office Life"};
    public static String[] category5Items = {"Broken Heart", "Alone"};
    public static String[] category6Items = {"Boys Attitude", "Girls Attitude"};
    /**
     * Zero-based row tapped in the item list; selectedItemId is one more, so row 1 gives item 2.
     */
    public static int selectedPosition;
    public static int selectedItemId;
    /**
     * Index into SecondList.statusList of the status shown, first set from the tapped row.
     */
    public static int currentIndex;
}
