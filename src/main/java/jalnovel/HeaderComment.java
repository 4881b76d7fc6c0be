package jalnovel;

import com.puppycrawl.tools.checkstyle.api.AbstractCheck;
import com.puppycrawl.tools.checkstyle.api.DetailAST;
import com.puppycrawl.tools.checkstyle.api.TokenTypes;

/**
 * Per file, at least one comment must mention "Version", "Module" and "Author"; the tags may sit
 * in different comments anywhere in the file.
 */
public class HeaderComment extends AbstractCheck {

    private boolean foundAuthor = false;
    private boolean foundModule = false;
    private boolean foundVersion = false;

    @Override
    public int[] getDefaultTokens() {
        return getAcceptableTokens();
    }

    @Override
    public int[] getAcceptableTokens() {
        //block comment and single line comment tokens
        return new int[]{TokenTypes.BLOCK_COMMENT_BEGIN, TokenTypes.SINGLE_LINE_COMMENT};

    }

    @Override
    public int[] getRequiredTokens() {
        return getAcceptableTokens();
    }

    @Override
    public boolean isCommentNodesRequired() {

        return true;
    }

    @Override
    public void visitToken(DetailAST ast) {
        String commentContent = ast.getFirstChild().getText();

        if (commentContent.contains("Version")) {
            foundVersion = true;
        }
        if (commentContent.contains("Module")) {
            foundModule = true;
        }
        if (commentContent.contains("Author")) {
            foundAuthor = true;
        }

    }//visitToken

    @Override
    public void beginTree(DetailAST rootAST) {
        //reset boolean
        foundAuthor = false;
        foundModule = false;
        foundVersion = false;
    }

    @Override
    public void finishTree(DetailAST rootAST) {
        //if no information in comment
        if (!foundAuthor || !foundModule || !foundVersion) {
            // Reported against line 1 so the message points at the file header.
            log(1, "File header does not contain \"Version\", \"Module\", \"Author\" tags");
        }
    }
}
