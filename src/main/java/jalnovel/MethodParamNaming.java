package jalnovel;

import com.puppycrawl.tools.checkstyle.api.AbstractCheck;
import com.puppycrawl.tools.checkstyle.api.DetailAST;
import com.puppycrawl.tools.checkstyle.api.TokenTypes;

/**
 * Only the first character must be lower case; any later characters, including underscores, are
 * allowed.
 */
public class MethodParamNaming extends AbstractCheck {

    @Override
    public int[] getDefaultTokens() {
        return getAcceptableTokens();
    }

    @Override
    public int[] getAcceptableTokens() {
        return new int[]{TokenTypes.PARAMETER_DEF};
    }

    @Override
    public int[] getRequiredTokens() {
        return getAcceptableTokens();
    }

    @Override
    public void visitToken(DetailAST ast) {
        //parameters name are all camel case
        DetailAST paraName = ast.findFirstToken(TokenTypes.IDENT);
        // Catch and parenthesised lambda parameters are PARAMETER_DEF too and are checked; a bare
        // lambda parameter (x -> ...) is no PARAMETER_DEF and is not.
        if (!Character.isLowerCase(paraName.getText().charAt(0))) {
            log(paraName, String.format("Method parameter [%s] is not CamelCase", paraName.getText()));
        }
    }

}
