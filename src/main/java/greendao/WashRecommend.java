package greendao;

/** The list task's name for the rows WashRecommendModelDao stores. */
public class WashRecommend extends WashRecommendModel {
}
