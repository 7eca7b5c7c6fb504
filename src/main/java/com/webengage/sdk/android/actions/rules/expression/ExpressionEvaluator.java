/*
 * Evaluates infix rule expressions by converting them to postfix and running the postfix list on a
 * stack. toPostfix pulls tokens from ExpressionTokenizer and makes a shunting-yard pass driven by
 * hasPrecedenceOver. evaluatePostfix then hands operands to the VariableResolver and applies
 * operators from the shared tables. A single process-wide instance holds the binary, unary and
 * function tables, and the tokenizer consults that same instance through isOperatorToken, so
 * operators added here also change how text is split. Callers run toPostfix first and pass its
 * list to evaluatePostfix.
 */
package com.webengage.sdk.android.actions.rules.expression;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class ExpressionEvaluator {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile ExpressionEvaluator instance = null;
    private final Map<String, BinaryOperator> binaryOperators = new HashMap<String, BinaryOperator>();
    private final Map<String, UnaryOperator> unaryOperators = new HashMap<String, UnaryOperator>();
    private final Map<String, ExpressionFunction> functions = new HashMap<String, ExpressionFunction>();
    /**
     * Receives every token that is neither a function nor an operator, after optional unescaping;
     * its result becomes the operand pushed on the stack.
     */
    private VariableResolver variableResolver = new DefaultVariableResolver();

    /**
     * Private, so the only instance is the one getInstance makes, with the default operators
     * already registered.
     */
    private ExpressionEvaluator() {
        registerDefaultOperators();
    }

    public static ExpressionEvaluator getInstance() {
        if (instance == null) {
            synchronized (ExpressionEvaluator.class) {
                if (instance == null) {
                    instance = new ExpressionEvaluator();
                }
            }
        }
        return instance;
    }

    private void registerDefaultOperators() {
        // Takes its operand as a list and negates the first element. An empty list or a null first
        // element gives false, and a non-Boolean first element throws ClassCastException.
        addUnaryOperator(new UnaryOperator("!") {

            @Override
            public Object apply(List<Object> arguments) {
                if (arguments.size() == 0 || arguments.get(0) == null) {
                    return false;
                }
                return !(Boolean) arguments.get(0);
            }

        });


        // Has the lowest possible precedence, so commas bind after every other operator. Each side
        // is flattened when it is already a collection, so "a, b, c" yields one flat list of three
        // values rather than nested lists.
        addBinaryOperator(new BinaryOperator(",", Integer.MIN_VALUE) {

            @Override
            public Object apply(Object v1, Object v2) {
                List<Object> arguments = new ArrayList<Object>();
                if (v1 instanceof Collection<?>)
                    arguments.addAll((Collection<? extends Object>) v1);
                else
                    arguments.add(v1);
                if (v2 instanceof Collection<?>)
                    arguments.addAll((Collection<? extends Object>) v2);
                else
                    arguments.add(v2);
                return arguments;
            }

        });
        // Comparisons go through doubleValue, so an Integer and a Double compare by value. A null
        // side gives false, and a non-Number side throws ClassCastException.
        addBinaryOperator(new BinaryOperator(">=",100) {

            @Override
            public Object apply(Object v1, Object v2) {
                if (v1 == null || v2 == null)
                    return false;
                else
                    return Double.compare(((Number) v1).doubleValue(),
                            ((Number) v2).doubleValue()) >= 0;
            }

        });
        addBinaryOperator(new BinaryOperator("<=",100) {

            @Override
            public Object apply(Object v1, Object v2) {
                if (v1 == null || v2 == null)
                    return false;
                else
                    return Double.compare(((Number) v1).doubleValue(),
                            ((Number) v2).doubleValue()) <= 0;
            }

        });
        addBinaryOperator(new BinaryOperator(">",100) {

            @Override
            public Object apply(Object v1, Object v2) {
                if (v1 == null || v2 == null)
                    return false;
                else
                    return Double.compare(((Number) v1).doubleValue(),
                            ((Number) v2).doubleValue()) > 0;
            }

        });
        addBinaryOperator(new BinaryOperator("<",100) {

            @Override
            public Object apply(Object v1, Object v2) {
                if (v1 == null || v2 == null)
                    return false;
                else
                    return Double.compare(((Number) v1).doubleValue(),
                            ((Number) v2).doubleValue()) < 0;
            }

        });
        // Precedence 10 is just above the 9 of "||", so "a || b && c" becomes a b c && || and
        // groups as a || (b && c). Operands whose simple class names differ, such as Boolean and
        // String, give false before the Boolean casts run.
        addBinaryOperator(new BinaryOperator("&&",10) {

            @Override
            public Object apply(Object v1, Object v2) {
                if (v1 == null || v2 == null)
                    return false;

                if (!v1.getClass().getSimpleName().equalsIgnoreCase(v2.getClass().getSimpleName())) {
                    return false;
                } else
                    return ((Boolean) v1 && (Boolean) v2);
            }

        });
        addBinaryOperator(new BinaryOperator("||",9) {

            @Override
            public Object apply(Object v1, Object v2) {
                if (v1 == null || v2 == null)
                    return false;

                if (!v1.getClass().getSimpleName().equalsIgnoreCase(v2.getClass().getSimpleName())) {
                    return false;
                } else
                    return ((Boolean) v1 || (Boolean) v2);
            }

        });
        // Two nulls are equal. Numbers compare as doubles, so 1 and 1.0 are equal. Other values
        // must share a simple class name and have equal toString text.
        addBinaryOperator(new BinaryOperator("==",100) {

            @Override
            public Object apply(Object v1, Object v2) {
                if (v1 == null && v2 == null)
                    return true;
                if (v1 == null || v2 == null)
                    return false;

                if (v1 instanceof Number && v2 instanceof Number) {
                    return Double.compare(((Number) v1).doubleValue(),
                            ((Number) v2).doubleValue()) == 0;
                } else {
                    if (!v1.getClass().getSimpleName().equals(
                            v2.getClass().getSimpleName()))
                        return false;
                    else
                        return v1.toString().equals(v2.toString());
                }
            }

        });
        // Negates whatever "==" is registered when apply runs, so two nulls give false and any
        // later replacement of "==" also changes this result.
        addBinaryOperator(new BinaryOperator("!=",100) {

            @Override
            public Object apply(Object v1, Object v2) {
                return !(Boolean) ExpressionEvaluator.getInstance().getBinaryOperator(
                        "==").apply(v1, v2);
            }

        });
        // A null operand keeps the other side only when that side is a String. Two Numbers add as
        // doubles, so 2 + 3 gives 5.0. Any other pair concatenates text, so "id" + 7 gives "id7".
        addBinaryOperator(new BinaryOperator("+", 101) {

            @Override
            public Object apply(Object v1, Object v2) {
                if (v1 == null && v2 == null)
                    return null;
                if (v1 == null) {
                    if (v2 instanceof String) {
                        return v2.toString();
                    }
                    return null;
                } else if (v2 == null) {
                    if (v1 instanceof String) {
                        return v1.toString();
                    }
                    return null;
                }

                if (v1 instanceof Number && v2 instanceof Number)
                    return ((Number) v1).doubleValue() + ((Number) v2).doubleValue();
                else
                    return v1.toString() + v2.toString();
            }

        });
        // Arithmetic results are always Double. A null side gives null, which the comparison
        // operators then treat as false.
        addBinaryOperator(new BinaryOperator("-",101) {

            @Override
            public Object apply(Object v1, Object v2) {
                if (v1 == null || v2 == null)
                    return null;
                else
                    return ((Number) v1).doubleValue() - ((Number) v2).doubleValue();
            }

        });
        addBinaryOperator(new BinaryOperator("*",102) {

            @Override
            public Object apply(Object v1, Object v2) {
                if (v1 == null || v2 == null)
                    return null;
                else
                    return ((Number) v1).doubleValue() * ((Number) v2).doubleValue();
            }

        });
        // Division follows double arithmetic, so dividing by zero yields Infinity or NaN instead
        // of throwing.
        addBinaryOperator(new BinaryOperator("/",102) {

            @Override
            public Object apply(Object v1, Object v2) {
                if (v1 == null || v2 == null)
                    return null;
                else
                    return ((Number) v1).doubleValue() / ((Number) v2).doubleValue();
            }

        });
        // Highest precedence (103), so "2 * 3 ^ 2" becomes 2 3 2 ^ *: 3 ^ 2 is 9.0, then 2 * 9.0
        // is 18.0.
        addBinaryOperator(new BinaryOperator("^",103) {

            @Override
            public Object apply(Object v1, Object v2) {
                if (v1 == null || v2 == null)
                    return null;
                else
                    return Math.pow(((Number) v1).doubleValue(), ((Number) v2).doubleValue());
            }

        });
    }

    public UnaryOperator getUnaryOperator(String symbol) {
        synchronized (unaryOperators) {
            UnaryOperator unaryOp = unaryOperators.get(symbol);
            return unaryOp;
        }
    }

    /**
     * Walks the postfix tokens once with a raw stack. Operands are resolved and pushed, operators
     * pop their operands and push the result, and the final top of the stack is the value. If a, b
     * and c resolve to 1, 2 and 3, then a b c * + replaces 2 and 3 with 6.0, then 1 and 6.0 with
     * 7.0. Too few operands, or an empty list, make Stack.pop throw EmptyStackException; values
     * left below the top are ignored.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected Object evaluatePostfix(List<String> tokens, boolean unescapeTokens) {
        if (tokens == null)
            return null;

        Stack stack = new Stack();

        for (String token : tokens) {
            // Blank tokens are skipped, so stray spaces from the tokenizer never reach the
            // resolver.
            if (token.equalsIgnoreCase(" ") || token.isEmpty())
                continue;

            Object obj;

            if (isFunction(token)) {
                ExpressionFunction func = functions.get(token);
                // Functions take no stack operands; their result is simply pushed.
                obj = func.evaluate();
            } else if (isBinaryOperator(token)) {
                // The right operand is popped first, so "a b -" computes a minus b, not b minus a.
                Object rightOperand = stack.pop();
                Object leftOperand = stack.pop();

                BinaryOperator binOp = binaryOperators.get(token);
                obj = binOp.apply(leftOperand, rightOperand);
            } else if (isUnaryOperator(token)) {
                Object rightOperand = stack.pop();

                UnaryOperator unaryOp = unaryOperators.get(token);
                List<Object> args = null;
                // A list produced by the comma operator is passed whole as the argument list, so a
                // unary operator applied to "(a, b)" sees both values. Any other operand is
                // wrapped in a one-element list.
                if (rightOperand instanceof List)
                    args = (List) rightOperand;
                else {
                    args = new ArrayList<Object>();
                    args.add(rightOperand);
                }
                obj = unaryOp.apply(args);
            } else {
                // may be Variable or Literal value
                String value = unescapeTokens ? unescape(token) : token;
                obj = variableResolver.resolve(value);
            }

            stack.push(obj);
        }

        return stack.pop();
    }

    /**
     * Converts infix text to postfix order. Operands go straight to output. Operators wait on a
     * stack until an operator that binds less tightly, or equally and left-associatively, arrives.
     * Closing brackets flush the operators pushed since their opening bracket. Null or empty text
     * returns null. Example: "!(a && b)" becomes a, b, &&, !.
     */
    protected List<String> toPostfix(String expression, boolean tokenizeUpfront) {
        boolean parenthesisOpen = false;
        if (expression == null || expression.isEmpty())
            return null;

        List<String> output = new ArrayList<String>();
        ExpressionTokenizer tokenizer = new ExpressionTokenizer(expression, tokenizeUpfront);

        ArrayDeque<String> stack = new ArrayDeque<String>();
        String lastToken = "";

        while (tokenizer.hasNext()) {
            String token = tokenizer.next();
            if (token.isEmpty())
                continue;

            if (isBinaryOperator(token) || isUnaryOperator(token)) {
                // An incoming unary operator pops nothing, because hasPrecedenceOver is false when
                // its first argument isn't binary. A binary operator does pop unary operators
                // waiting on the stack, so "!a && b" becomes a ! b &&.
                while (!stack.isEmpty() && hasPrecedenceOver(token, stack.peek())) {
                    output.add(stack.pop());
                }
                stack.push(token);
                lastToken = token;
            } else if (token.equalsIgnoreCase("(") || token.equalsIgnoreCase("[")) {
                stack.push(token);
                lastToken = token;
            } else if (token.equalsIgnoreCase(")") || token.equalsIgnoreCase("]")) {
                // an empty "()" or "[]" yields a "null" operand
                parenthesisOpen = !(lastToken.equalsIgnoreCase("(") || lastToken.equalsIgnoreCase("["));

                // While resetBuffer is false, bufferedString still has to be written out. It
                // carries the "null" placeholder on the first pass and each popped operator
                // afterwards.
                boolean resetBuffer = true;
                String bufferedString = null;

                if (!parenthesisOpen) {
                    resetBuffer = false;
                    bufferedString = "null";
                }

                while (true) {
                    if (!resetBuffer) {
                        output.add(bufferedString);
                        resetBuffer = true;
                    }
                    if (!stack.isEmpty() && ((!stack.peek().equalsIgnoreCase("(") && !stack.peek().equalsIgnoreCase("[")))) {
                        // move operators inside the brackets to the output
                        bufferedString = stack.pop();
                        resetBuffer = false;
                    } else {
                        // drop the opening bracket and emit the operator applied to the bracket, if any
                        if (!stack.isEmpty())
                            stack.pop();

                        // A unary operator just below the bracket applies to the whole bracket, so
                        // in "!(a && b)" the "!" is emitted after "&&".
                        if (!stack.isEmpty() && isUnaryOperator(stack.peek()))
                            output.add(stack.pop());
                        break;
                    }
                }
                lastToken = token;
            } else {
                // Operand tokens are trimmed, because upfront tokenizing keeps the surrounding
                // spaces, for example "a " from "a && b".
                lastToken = token.trim();
                if (!lastToken.isEmpty())
                    output.add(lastToken);
            }
        }
        // Leftover operators are emitted in pop order, so the most recently pushed operator is
        // applied first.
        while (!stack.isEmpty())
            output.add(stack.pop());
        return output;
    }

    /**
     * The map is keyed by symbol, so adding an existing symbol replaces the earlier operator.
     */
    public void addUnaryOperator(UnaryOperator op) {
        synchronized (unaryOperators) {
            unaryOperators.put(op.getSymbol(), op);
        }
    }

    public void addBinaryOperator(BinaryOperator op) {
        synchronized (binaryOperators) {
            binaryOperators.put(op.getSymbol(), op);
        }
    }

    /**
     * Returns true when op2, already on the stack, must be output before op1 is pushed: op1 has a
     * lower precedence number, or the same number and is left-associative. Example: an incoming
     * "+" (101) over a stacked "*" (102) gives true, so "*" is emitted first. A non-binary op1
     * always gives false.
     */
    public boolean hasPrecedenceOver(String op1, String op2) {
        if (isBinaryOperator(op1)) {
            if (isBinaryOperator(op2)) {
                BinaryOperator binOp2 = binaryOperators.get(op2);
                BinaryOperator binOp1 = binaryOperators.get(op1);
                if (binOp2.getPrecedence() == binOp1.getPrecedence()) {
                    if (binOp1.isLeftAssociative())
                        return true;
                } else if (binOp1.getPrecedence() < binOp2.getPrecedence())
                    return true;
            } else if (isUnaryOperator(op2))
                return true;
        }
        return false;
    }

    public BinaryOperator getBinaryOperator(String symbol) {
        synchronized (binaryOperators) {
            BinaryOperator op = binaryOperators.get(symbol);
            return op;
        }
    }

    public boolean isUnaryOperator(String symbol) {
        synchronized (unaryOperators) {
            return unaryOperators.containsKey(symbol);
        }
    }

    public boolean isBinaryOperator(String symbol) {
        synchronized (binaryOperators) {
            return binaryOperators.containsKey(symbol);
        }
    }

    /**
     * Also counts brackets. The upfront tokenizer uses this to decide where tokens split, so every
     * registered symbol becomes a split point.
     */
    public boolean isOperatorToken(String token) {
        return getInstance().isBinaryOperator(token) ||
                getInstance().isUnaryOperator(token) ||
                getInstance().isFunction(token) ||
                token.equals("[") ||
                token.equals("]") ||
                token.equals("(") ||
                token.equals(")");
    }

    public boolean isFunction(String name) {
        synchronized (functions) {
            return functions.containsKey(name);
        }
    }

    /**
     * Halves each run of backslashes, dropping the odd one: two backslashes become one, three also
     * become one, and a single backslash disappears. Other characters are copied unchanged.
     */
    public String unescape(String input) {
        String res = "";
        int numBackSlash = 0;
        char ch = Character.MIN_VALUE;

        for (int i = 0; i < input.length(); i++) {
            ch = input.charAt(i);
            if (ch == '\\') {
                numBackSlash++;
            } else {
                numBackSlash = numBackSlash >> 1;
                while (numBackSlash != 0) {
                    numBackSlash--;
                    res += "\\";
                }
                res += ch;
            }
        }

        // A run at the very end of the input is halved the same way.
        numBackSlash = numBackSlash >> 1;
        while (numBackSlash != 0) {
            numBackSlash--;
            res += "\\";
        }

        return res;
    }
}
