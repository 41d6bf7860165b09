#!/bin/bash
# The compile set: copies src/main/java into $OUT, leaving out the files that the pom's <compile.excluded>
# list names (globs relative to src/main/java, one a line; a trailing / means the whole folder).
# kotlinc and javac then compile $OUT, so a file that is not built yet is seen by neither.
# env: SRC OUT EXCLUDED
set -euo pipefail
: "${SRC:?}" "${OUT:?}"
shopt -s globstar nullglob
mapfile -t PATTERNS < <(printf '%s\n' "${EXCLUDED:-}" | sed -e 's/^[[:space:]]*//' -e 's/[[:space:]]*$//' | grep -v '^$' || true)
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$SRC"
kept=0 left=0
while IFS= read -r -d '' f; do
  f=${f#./}
  for p in "${PATTERNS[@]}"; do
    if [[ $p == */ && $f == "$p"* ]] || [[ $f == $p ]]; then left=$((left+1)); continue 2; fi
  done
  mkdir -p "$OUT/$(dirname "$f")"; cp -p "$f" "$OUT/$f"; kept=$((kept+1))
done < <(find . -type f \( -name '*.java' -o -name '*.kt' \) -print0)
echo "source-set: $kept files in the build, $left left out"
