// Stand-in for the push/in-app SDK's rule-expression resolver (the SDK is not served):
// turns an operand token into its value.
package com.webengage.sdk.android.actions.rules.expression;

public interface VariableResolver {
    Object resolve(String token);
}
