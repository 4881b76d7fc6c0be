package jalnovel;

import com.puppycrawl.tools.checkstyle.api.AbstractCheck;
import com.puppycrawl.tools.checkstyle.api.DetailAST;
import com.puppycrawl.tools.checkstyle.api.TokenTypes;

/**
 * Only fields that are public, static and final must be upper case with digits and underscores;
 * private constants are not checked here.
 */
public class FinalMemberNaming extends AbstractCheck {

    @Override
    public int[] getDefaultTokens() {
        return getAcceptableTokens();
    }

    @Override
    public int[] getAcceptableTokens() {
        return new int[]{TokenTypes.VARIABLE_DEF};
    }

    @Override
    public int[] getRequiredTokens() {
        return getAcceptableTokens();
    }

    @Override
    public void visitToken(DetailAST ast) {
        //find inside class or interface
        if (!isInsideClassOrInterface(ast)) {
            return;
        }

        DetailAST varModifiers = ast.findFirstToken(TokenTypes.MODIFIERS);
        //check static && final and public
        if (isConstVarDef(varModifiers)) {
            String varName = ast.findFirstToken(TokenTypes.IDENT).getText();
            //check it's caps and _
            if (!varName.matches("[A-Z0-9_]+")) {
                log(ast, String.format("Constant [%s] is not upper case", varName));
            }
        }

    }//visitToken

    private boolean isConstVarDef(DetailAST modifiers) {
        boolean isStatic = false;
        boolean isPublic = false;
        boolean isFinal = false;

        for (DetailAST attr = modifiers.getFirstChild(); attr != null; attr = attr.getNextSibling()) {
            if (attr.getType() == TokenTypes.LITERAL_STATIC) {
                isStatic = true;
            }
            if (attr.getType() == TokenTypes.LITERAL_PUBLIC) {
                isPublic = true;
            }
            if (attr.getType() == TokenTypes.FINAL) {
                isFinal = true;
            }
        }//end for

        // All three modifiers are required; a public static field without final is not treated as
        // a constant.
        if (isStatic && isPublic && isFinal) {
            return true;
        } else {
            return false;
        }
    }

    @SuppressWarnings("incomplete-switch")
    private boolean isInsideClassOrInterface(DetailAST ast) {
        // Walks outward; the nearest METHOD_DEF, CLASS_DEF or INTERFACE_DEF decides, so a local
        // inside a method of an anonymous class stops at the method and returns false.
        DetailAST temp = ast.getParent();
        while (temp != null) {
            switch (temp.getType()) {
                case TokenTypes.CLASS_DEF:
                case TokenTypes.INTERFACE_DEF:
                    return true;
                case TokenTypes.METHOD_DEF:
                    return false;
            }
            temp = temp.getParent();
        }
        // Reached only when no enclosing class, interface or method exists.
        return false;
    }

}
