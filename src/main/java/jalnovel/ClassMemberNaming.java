/*
 * Flags instance fields of each class whose names break the member naming rule: visitToken runs
 * once per class definition and walks the fields declared directly in its body. It skips fields
 * that isConstVarDef reports as both static and final, then logs when a name lacks the "m" prefix
 * or has a lower-case second character. Fields of nested classes are checked when their own class
 * definition is visited.
 */
package jalnovel;

import com.puppycrawl.tools.checkstyle.api.AbstractCheck;
import com.puppycrawl.tools.checkstyle.api.DetailAST;
import com.puppycrawl.tools.checkstyle.api.TokenTypes;

public class ClassMemberNaming extends AbstractCheck {

    @Override
    public int[] getDefaultTokens() {
        return getAcceptableTokens();
    }

    @Override
    public int[] getAcceptableTokens() {
        return new int[]{TokenTypes.CLASS_DEF};
    }

    @Override
    public int[] getRequiredTokens() {
        return getAcceptableTokens();
    }

    @Override
    public void visitToken(DetailAST ast) {
        //get class def body
        DetailAST blockDef = ast.findFirstToken(TokenTypes.OBJBLOCK);
        if (blockDef == null) {
            return;
        }

        DetailAST varDef = blockDef.findFirstToken(TokenTypes.VARIABLE_DEF);
        if (varDef == null) {
            return;
        }

        // Walking starts at the first field and moves through its siblings, so members before it
        // are never examined. For example, "count" fails both rules, "mcount" fails only the
        // second, "mCount" passes, and "m" is too short for the second test.
        while (varDef != null) {
            //other type tokens like comments
            if (varDef.getType() != TokenTypes.VARIABLE_DEF) {
                varDef = varDef.getNextSibling();
                continue;
            }
            //if static && final, continue loop to next
            if (isConstVarDef(varDef)) {
                varDef = varDef.getNextSibling();
                continue;
            }

            String varName = varDef.findFirstToken(TokenTypes.IDENT).getText();
            //check prefix
            if (!varName.startsWith("m")) {
                log(varDef, String.format("Member variable [%s] does not start with ''m''", varName));
            }

            //check camel case
            if (varName.length() >= 2 && !Character.isUpperCase(varName.charAt(1))) {
                log(varDef, String.format("Member varibale [%s] is not CamelCase", varName));
            }

            varDef = varDef.getNextSibling();
        }//while
    }//visitToken

    private boolean isConstVarDef(DetailAST varDef) {
        boolean isStatic = false;
        boolean isFinal = false;

        DetailAST modifiers = varDef.findFirstToken(TokenTypes.MODIFIERS);
        for (DetailAST attr = modifiers.getFirstChild(); attr != null; attr = attr.getNextSibling()) {
            if (attr.getType() == TokenTypes.LITERAL_STATIC) {
                isStatic = true;
            }
            if (attr.getType() == TokenTypes.FINAL) {
                isFinal = true;
            }
        }//end for

        // Either modifier alone is not enough, so a static non-final field or a final instance
        // field is still checked.
        if (isStatic && isFinal) {
            return true;
        } else {
            return false;
        }

    }

}
