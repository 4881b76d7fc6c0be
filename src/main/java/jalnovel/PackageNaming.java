/*
 * Logs a violation when the file's package name does not begin with a fixed three-part prefix.
 */
package jalnovel;

import com.puppycrawl.tools.checkstyle.api.AbstractCheck;
import com.puppycrawl.tools.checkstyle.api.DetailAST;
import com.puppycrawl.tools.checkstyle.api.FullIdent;
import com.puppycrawl.tools.checkstyle.api.TokenTypes;

public class PackageNaming extends AbstractCheck {

    @Override
    public int[] getDefaultTokens() {
        return getAcceptableTokens();
    }

    @Override
    public int[] getAcceptableTokens() {
        return new int[]{TokenTypes.PACKAGE_DEF};
    }

    @Override
    public int[] getRequiredTokens() {
        return getAcceptableTokens();
    }

    @Override
    public void visitToken(DetailAST ast) {

        //start with com.tencent.gcloud.
        DetailAST nameAST = ast.getLastChild().getPreviousSibling();
        // The last child of the package definition is its semicolon, so the sibling before it is
        // the dotted name, which FullIdent joins into text such as "a.b.c".
        FullIdent full = FullIdent.createFullIdent(nameAST);

        // The prefix ends in a dot, so only packages below it pass, not the root package itself.
        if (!full.getText().startsWith("com.tencent.gcloud.")) {
            log(nameAST, "Package name does not start with [com.tencent.gcloud]");
        }
    }
}
