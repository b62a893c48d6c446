#!/bin/bash
# Developer helper (not used by the build): compiles the given source files and their closure
# with javac into a private folder, so several people can check files at once.
# Usage: bash build/javac-check.sh <outdir> <file.java>...
cd "$(dirname "$0")/.."
out=$1; shift
mkdir -p "$out"
javac -nowarn -encoding UTF-8 -source 8 -target 8 -d "$out" \
  -cp "target/classes:$(cat target/cp.txt):$(cat target/cp-provided.txt)" \
  -sourcepath src/main/java:target/generated-sources/r "$@" 2>&1 | grep -v "^warning\|^Note:\|bootstrap class path"
