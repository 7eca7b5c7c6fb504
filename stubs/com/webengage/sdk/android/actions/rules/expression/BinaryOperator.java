// Stand-in for the push/in-app SDK's rule-expression binary operator (the SDK is not served);
// only what ExpressionEvaluator uses: a symbol, a precedence, left associativity and apply.
package com.webengage.sdk.android.actions.rules.expression;

public abstract class BinaryOperator {
    private final String symbol;
    private final int precedence;

    public BinaryOperator(String symbol, int precedence) {
        this.symbol = symbol;
        this.precedence = precedence;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getPrecedence() {
        return precedence;
    }

    public boolean isLeftAssociative() {
        return true;
    }

    public abstract Object apply(Object v1, Object v2);
}
