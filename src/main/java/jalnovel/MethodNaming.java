/*
 * Logs a violation for each method whose name does not begin with a lower-case letter;
 * constructors are CTOR_DEF nodes and are not visited.
 */
package jalnovel;

import com.puppycrawl.tools.checkstyle.api.AbstractCheck;
import com.puppycrawl.tools.checkstyle.api.DetailAST;
import com.puppycrawl.tools.checkstyle.api.TokenTypes;

public class MethodNaming extends AbstractCheck {

    @Override
    public int[] getDefaultTokens() {
        return getAcceptableTokens();
    }

    @Override
    public int[] getAcceptableTokens() {
        return new int[]{TokenTypes.METHOD_DEF};
    }

    @Override
    public int[] getRequiredTokens() {
        return getAcceptableTokens();
    }

    @Override
    public void visitToken(DetailAST ast) {
        //method name is camel case

        DetailAST identAst = ast.findFirstToken(TokenTypes.IDENT);
        String methodName = identAst.getText();

        // Only the first character is tested, so "getname" passes as well as "getName", while
        // "GetName" and "_run" fail.
        if (!Character.isLowerCase(methodName.charAt(0))) {
            log(ast, String.format("Method declared name [%s] is not CamelCase", methodName));
        }
    }

}
