// Stand-in for the push/in-app SDK's default rule-expression resolver (the SDK is not served):
// operand tokens are literals - null, true/false, numbers, "quoted text"; anything else stays text.
package com.webengage.sdk.android.actions.rules.expression;

public class DefaultVariableResolver implements VariableResolver {
    @Override
    public Object resolve(String token) {
        if (token == null || token.equals("null"))
            return null;
        if (token.equals("true") || token.equals("false"))
            return Boolean.valueOf(token);
        if (token.length() >= 2 && token.startsWith("\"") && token.endsWith("\""))
            return token.substring(1, token.length() - 1);
        try {
            return Double.valueOf(token);
        } catch (NumberFormatException e) {
            return token;
        }
    }
}
