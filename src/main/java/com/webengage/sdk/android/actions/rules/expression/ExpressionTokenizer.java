/*
 * Splits an expression string into tokens for ExpressionEvaluator.toPostfix, in one of two modes
 * fixed at construction. In upfront mode, precomputeTokens scans the whole text once, asks the
 * evaluator's isOperatorToken where operators start, and stores start and end offsets in pairs;
 * next then slices the string by those offsets. Otherwise each next call runs readNextToken, which
 * scans characters from pos with fixed rules for names, numbers, quoted strings and operators.
 * hasNext checks tokenIndex in the first mode and pos in the second.
 */
package com.webengage.sdk.android.actions.rules.expression;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ExpressionTokenizer implements Iterator<String> {
  private String expression = null;
  private char currentChar = Character.MIN_VALUE;
  private String currentToken = "";

  private int length = 0;
  /**
   * The read position for readNextToken. precomputeTokens also uses it as its loop variable, and
   * hasNext in upfront mode reads tokenIndex instead.
   */
  private int pos = 0;

  /**
   * A flat list of offset pairs, start then exclusive end, covering the trimmed text in order;
   * tokenIndex steps through it two at a time.
   */
  private List<Integer> tokenBounds;
  private int tokenIndex = 0;

  private boolean tokenizeUpfront = false;
  private int scanStart = 0;

  public ExpressionTokenizer(String expression, boolean upfront) {
    // The text is trimmed first, so every offset and length refers to the trimmed string. A null
    // expression throws NullPointerException here.
    this.expression = expression.trim();
    this.length = this.expression.length();
    this.tokenBounds = new ArrayList<Integer>();
    this.tokenizeUpfront = upfront;

    if (tokenizeUpfront)
      precomputeTokens();
  }

  /**
   * Returns the character after pos, or -1 past the end; -1 never equals any of the char literals
   * it is compared with.
   */
  private int peekChar(int pos) {
    int nextPos = pos + 1;
    return nextPos < expression.length() ? expression.charAt(nextPos) : -1;
  }

  /**
   * For each start position, the inner loop grows a window from scanStart and keeps the longest
   * window that is an operator token, so "a>=b" records ">=" rather than ">". Text between
   * operators becomes a pair of its own, spaces included. Operator matching is suspended inside
   * double-quoted strings: a window that starts with a quote opens the string, and an unescaped
   * closing quote ends it. Example: "\"a+b\"==x" yields "\"a+b\"", "==" and "x".
   */
  private void precomputeTokens() {
    StringBuilder chars = new StringBuilder();

    String token = "";
    int endPos = -1, tokenLen = 0;
    int stringBegin = 0;
    // -1 means no escape is pending. A backslash inside a string flips it to 1, so the next
    // character, such as an escaped quote, isn't taken as the closing quote.
    int facingQuote = -1;

    scanStart = 0;

    while (scanStart < expression.length()) {
      chars.setLength(0);

      tokenLen = 0;
      endPos = -1;

      for (pos = scanStart; pos < expression.length(); pos++) {
        currentChar = expression.charAt(pos);
        chars.append(currentChar);
        token = chars.toString();

        // Leaving scanStart on the closing quote lets the scanStart++ below resume just after the
        // string.
        if (currentChar == '"' && facingQuote == -1 && stringBegin == 1) {
          stringBegin = 0;
          scanStart = pos;
          break;

        }
        if (facingQuote == 1) {
          facingQuote = -1;

        } else if (chars.toString().equals("\"") && facingQuote == -1 && stringBegin == 0) {
          stringBegin = 1;

        } else if (currentChar == '\\' && stringBegin == 1)
          facingQuote = facingQuote * -1;

        else if (stringBegin == 0 && ExpressionEvaluator.getInstance().isOperatorToken(
            token)) {
          endPos = pos;
          tokenLen = chars.length();
        }

      }

      // When an operator was found, any gap between the previous end offset and the operator's
      // start is first added as an operand pair, then the operator pair itself.
      if (endPos != -1) {
        if (tokenBounds.size() == 0) {
          tokenBounds.add(0);
          tokenBounds.add((endPos - tokenLen + 1));
        }
        if (tokenBounds.size() > 0
            && (tokenBounds.get(tokenBounds.size() - 1) != (endPos - tokenLen + 1))) {
          tokenBounds.add(tokenBounds.get(tokenBounds.size() - 1));
          tokenBounds.add((endPos - tokenLen + 1));
        }

        tokenBounds.add((endPos - tokenLen + 1));
        tokenBounds.add((endPos + 1));
        // Resuming at endPos and then incrementing continues right after the operator.
        scanStart = endPos;
      }

      scanStart++;
    }

    // With no operators at all the whole text is one token; otherwise any tail after the last
    // operator is added as a final pair.
    if (tokenBounds.size() == 0) {
      tokenBounds.add(0);
      tokenBounds.add(length);
    }
    if (tokenBounds.size() > 0 && (tokenBounds.get(tokenBounds.size() - 1) != length)) {
      tokenBounds.add(tokenBounds.get(tokenBounds.size() - 1));
      tokenBounds.add(length);
    }
  }

  @Override
  public boolean hasNext() {
    if (tokenizeUpfront) {
      if (tokenIndex >= tokenBounds.size())
        return false;
      return true;
    }
    if (pos >= expression.length())
      return false;
    return true;
  }

  @Override
  public String next() {
    // Java evaluates arguments left to right, so the first get reads the start offset and the
    // second the end, and tokenIndex advances by two per token.
    if (tokenizeUpfront) {
      currentToken =
          expression.substring(tokenBounds.get(tokenIndex++), tokenBounds.get(tokenIndex++));
      return currentToken;
    }

    return readNextToken();
  }

  /**
   * Returns the next character after pos that isn't a space, or -1 at the end. It is used to treat
   * '.' as the start of a number when a digit follows.
   */
  int peekNonSpaceChar(int pos) {
    do
      pos++;
    while (pos < expression.length() && expression.charAt(pos) == ' ');
    if (pos >= expression.length())
      return -1;
    return expression.charAt(pos);
  }

  /**
   * Reads one token starting at pos and leaves pos just past it. Spaces before a token are passed
   * over, and names follow Java identifier rules. Numbers take digits with at most one decimal
   * point. Two-character operators are matched by peeking at the next character, and any other
   * single character becomes a token of its own.
   */
  public String readNextToken() {
    StringBuilder chars = new StringBuilder();

    if (pos < expression.length()) {
      boolean foundDecimalPoint = false;
      boolean facingQuote = false;
      boolean backSlash = false;
      currentChar = expression.charAt(pos);

      while (true) {
        // Inside a quoted string the token keeps both quotes, and the escapes \t, \b, \n, \r and
        // \f become tab, backspace, newline, carriage return and form feed. An unknown escape
        // keeps only the character after the backslash. A string with no closing quote ends at the
        // end of the text.
        if (facingQuote) {
          switch (currentChar) {
            case '"':
              // An escaped quote is kept in the token and doesn't end the string.
              if (!backSlash) {
                chars.append(currentChar);
                pos++;
                return chars.toString();
              }
              chars.append(currentChar);
              backSlash = false;
              break;

            case '\'':
              chars.append(currentChar);
              backSlash = false;
              break;

            // A first backslash sets backSlash and appends nothing. A second one clears it and
            // falls into the 't' case with backSlash false, so two backslashes append one
            // backslash.
            case '\\':
              backSlash = !backSlash;
              if (backSlash)
                break;
              // fall through
            case 't':
              if (backSlash)
                chars.append((char) 9);
              else
                chars.append(currentChar);

              backSlash = false;
              break;

            case 'b':
              if (backSlash)
                chars.append((char) 8);
              else
                chars.append(currentChar);

              backSlash = false;
              break;

            case 'n':
              if (backSlash)
                chars.append((char) 10);
              else
                chars.append(currentChar);

              backSlash = false;
              break;

            case 'r':
              if (backSlash)
                chars.append((char) 13);
              else
                chars.append(currentChar);

              backSlash = false;
              break;

            case 'f':
              if (backSlash)
                chars.append((char) 12);
              else
                chars.append(currentChar);

              backSlash = false;
              break;

            default:
              chars.append(currentChar);
              backSlash = false;
              break;

          }
          pos++;

          if (pos < expression.length())
            currentChar = expression.charAt(pos);
          else
            return chars.toString();

          continue;
        }

        // This break leaves the outer loop, not a switch, so the name is returned by the final
        // return; for example, "ab1 > 2" yields "ab1".
        if (Character.isJavaIdentifierStart(currentChar)) {
          while (pos < expression.length()
              && Character.isJavaIdentifierPart((currentChar = expression
              .charAt(pos)))) {
            chars.append(currentChar);
            pos++;
          }
          break;
        }

        switch (currentChar) {
          // A space breaks only the switch; the code after the switch advances pos and loops, so
          // spaces before a token are dropped.
          case ' ':
            break;

          case '>':
            if ('=' == (peekChar(pos))) {
              pos = pos + 2;
              chars.append(">=");
              return chars.toString();
            } else if ('>' == (peekChar(pos))) {
              pos = pos + 2;
              chars.append(">>");
              return chars.toString();
            }
            pos++;
            chars.append(">");
            return chars.toString();

          case '<':
            if ('=' == (peekChar(pos))) {
              pos = pos + 2;
              chars.append("<=");
              return chars.toString();
            } else if ('<' == (peekChar(pos))) {
              pos = pos + 2;
              chars.append("<<");
               return chars.toString();
            }
            pos++;
            chars.append("<");
            return chars.toString();

          case '=':
            if (currentChar == (peekChar(pos))) {
              pos = pos + 2;
              chars.append("==");
              return chars.toString();
            }
            pos++;
            chars.append("=");
            return chars.toString();

          case '!':
            if ('=' == (peekChar(pos))) {
              pos = pos + 2;
              chars.append("!=");
              return chars.toString();
            }

            pos++;
            chars.append("!");
            return chars.toString();

          case ')':
          case '(':
          case '[':
          case ']':
          case '~':
          case '*':
          case '/':
          case '%':
          case '^':
            pos++;
            chars.append(currentChar);
            return chars.toString();

          // Without a following '>', '-' falls through to the '+' case and becomes a one-character
          // token.
          case '-':
            if ('>' == (peekChar(pos))) {
              pos = pos + 2;
              chars.append("->");
              return chars.toString();
            }
          case '+':
          case ',':
            pos++;
            chars.append(currentChar);
            return chars.toString();

          case '|':
            if (currentChar == (peekChar(pos))) {
              pos = pos + 2;
              chars.append("||");
               return chars.toString();
            }
            pos++;
            chars.append("|");
            return chars.toString();

          case '&':
            if (currentChar == (peekChar(pos))) {
              pos = pos + 2;
              chars.append("&&");
              return chars.toString();
            }
            pos++;
            chars.append("&");
            return chars.toString();

          case '"':
            facingQuote = true;
            chars.append(currentChar);
            break;

          default:
            // "3.14.5" reads as "3.14", and the next call starts at the second '.'; because a
            // digit follows it, that call returns ".5".
            if (Character.isDigit(currentChar)
                || currentChar == '.' && Character.isDigit(peekNonSpaceChar(pos))) {
              while (pos < expression.length()) {
                currentChar = expression.charAt(pos);
                if (Character.isDigit(currentChar)) {
                  chars.append(currentChar);
                } else if (currentChar == '.' && !foundDecimalPoint) {
                  foundDecimalPoint = true;
                  chars.append(currentChar);
                } else {
                  break;
                }
                pos++;
              }
              return chars.toString();
            }

            pos++;
            chars.append(currentChar);
            return chars.toString();

        }
        pos++;

        if (pos < expression.length())
          currentChar = expression.charAt(pos);
        else
          return chars.toString();
      }
    }

    return chars.toString();
  }

  /**
   * Does nothing, so tokens can't be removed.
   */
  @Override
  public void remove() {
  }

}
