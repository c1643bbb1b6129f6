package melmezo.Accepted.eReader.book;

/**
 * 从收藏或书页打开的在线阅读
 */
public class RecentedTurn extends TurnContent {
}
