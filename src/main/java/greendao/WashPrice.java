package greendao;

/** The list task's name for the rows WashPriceModelDao stores. */
public class WashPrice extends WashPriceModel {
}
