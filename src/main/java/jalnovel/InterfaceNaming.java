/*
 * Checks that each interface name starts with "I" followed by an upper-case letter. It logs
 * separate violations for a missing prefix and for a lower-case second character.
 */
package jalnovel;

import com.puppycrawl.tools.checkstyle.api.AbstractCheck;
import com.puppycrawl.tools.checkstyle.api.DetailAST;
import com.puppycrawl.tools.checkstyle.api.TokenTypes;

public class InterfaceNaming extends AbstractCheck {

    @Override
    public int[] getDefaultTokens() {
        return getAcceptableTokens();
    }

    @Override
    public int[] getAcceptableTokens() {
        return new int[]{TokenTypes.INTERFACE_DEF};
    }

    @Override
    public int[] getRequiredTokens() {
        return getAcceptableTokens();
    }

    @Override
    public void visitToken(DetailAST ast) {
        //interface name is PascalCase
        //start with I
        DetailAST identAst = ast.findFirstToken(TokenTypes.IDENT);
        String interfaceName = identAst.getText();
        if (!interfaceName.startsWith("I")) {
            log(ast, String.format("Interface declared name [%s] doesn''t start with ''I''", interfaceName));

        }
        // "IReader" passes, "Iterable" fails only this test, "Reader" fails both, and a bare "I"
        // is too short to test.
        if (interfaceName.length() >= 2 && !Character.isUpperCase(interfaceName.charAt(1))) {
            log(ast, String.format("Interface declared name [%s] is not PascalCase", interfaceName));
        }

    }

}
