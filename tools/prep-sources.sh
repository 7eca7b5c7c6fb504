#!/usr/bin/env bash
# Lays out the trees that the build compiles (hard links): target/src-main = src/main/java and
# target/src-stubs = stubs/, less the paths listed in excluded-sources.txt (files that don't
# compile yet; the list only shrinks). Paths in the list are relative to src/main/java, or start
# with stubs/.
set -euo pipefail
BASE="$(cd "$(dirname "$0")/.." && pwd)"; T="$BASE/target"
rm -rf "$T/src-main" "$T/src-stubs"; mkdir -p "$T"
cp -al "$BASE/src/main/java" "$T/src-main"
if [[ -d "$BASE/stubs" ]]; then cp -al "$BASE/stubs" "$T/src-stubs"; else mkdir -p "$T/src-stubs"; fi
if [[ -f "$BASE/excluded-sources.txt" ]]; then
  { grep -v -e '^#' -e '^stubs/' "$BASE/excluded-sources.txt" || true; } | (cd "$T/src-main" && tr '\n' '\0' | xargs -0 -r rm -f)
  { grep '^stubs/' "$BASE/excluded-sources.txt" || true; } | sed 's#^stubs/##' | (cd "$T/src-stubs" && tr '\n' '\0' | xargs -0 -r rm -f)
fi
echo "prep-sources: $(find "$T/src-main" "$T/src-stubs" -name '*.kt' -o -name '*.java' | wc -l) source files to compile"
