// Stand-in for the push/in-app SDK's rule-expression unary operator (the SDK is not served);
// only what ExpressionEvaluator uses: a symbol and apply over the argument list.
package com.webengage.sdk.android.actions.rules.expression;

import java.util.List;

public abstract class UnaryOperator {
    private final String symbol;

    public UnaryOperator(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public abstract Object apply(List<Object> arguments);
}
