package constant;

/**
 * Comment types that SendCommentActivity is opened with.
 */
public class CommentConstants {

    /**
     * A new comment on a game (any other type is a reply to a comment).
     */
    public static final int TYPE_POST_COMMENT = 1;

    /**
     * Game detail screens post a new comment.
     */
    public static final int TYPE_DEFAULT = TYPE_POST_COMMENT;
    public static final int TYPE_GAME = TYPE_POST_COMMENT;
    public static final int SOURCE_GAME_DETAIL = TYPE_POST_COMMENT;

    /**
     * A reply to a comment (CommentView's reply link).
     */
    public static final int TYPE_REPLY = 2;
}
