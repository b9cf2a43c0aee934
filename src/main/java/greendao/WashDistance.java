package greendao;

/** The list task's name for the rows WashDistanceModelDao stores. */
public class WashDistance extends WashDistanceModel {
}
