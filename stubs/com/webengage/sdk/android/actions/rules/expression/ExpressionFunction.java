// Stand-in for the push/in-app SDK's rule-expression function (the SDK is not served):
// a named function token that ExpressionEvaluator evaluates in place.
package com.webengage.sdk.android.actions.rules.expression;

public interface ExpressionFunction {
    Object evaluate();
}
