/*
 * Checks enum declarations. The enum's own name must start with an upper-case letter and contain
 * no underscore, and each constant in its body must use only upper-case letters, digits and
 * underscores, with one violation logged per failing name.
 */
package jalnovel;

import com.puppycrawl.tools.checkstyle.api.AbstractCheck;
import com.puppycrawl.tools.checkstyle.api.DetailAST;
import com.puppycrawl.tools.checkstyle.api.TokenTypes;

public class EnumNaming extends AbstractCheck {
	public EnumNaming() {

	}

	@Override
	public int[] getDefaultTokens() {
		return getAcceptableTokens();
	}

	@Override
	public int[] getAcceptableTokens() {
		return new int[] {TokenTypes.ENUM_DEF};
	}

	@Override
	public int[] getRequiredTokens() {
		return getAcceptableTokens();
	}

	public void visitToken(DetailAST ast) {
		DetailAST enumNameDef = ast.findFirstToken(TokenTypes.IDENT);
		String enumName = enumNameDef.getText();
		//First letter in upper case
		//not _
		if (!Character.isUpperCase(enumName.charAt(0)) || enumName.contains("_")) {
			log(ast, String.format("Enum declared name [%s] is not PascalCase", enumName));
		}

		DetailAST enumBlockDef = ast.findFirstToken(TokenTypes.OBJBLOCK);
		for (DetailAST temp = enumBlockDef.getFirstChild(); temp != null; temp = temp.getNextSibling()) {
			if (temp.getType() == TokenTypes.ENUM_CONSTANT_DEF) {
				String enumMemName = temp.findFirstToken(TokenTypes.IDENT).getText();
				// The whole name must match, so "RED_2" passes while "Red" or "red" is logged;
				// "Color_Type" as an enum name fails the earlier test.
				if (!enumMemName.matches("[A-Z0-9_]+")) {
					log(temp, String.format("Enum member [%s] is not upper case", enumMemName));
				}

			}
		}
	}
}
