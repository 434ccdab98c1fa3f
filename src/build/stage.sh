#!/bin/bash
# Runs in generate-sources: copies src/main/java and stubs/ into $1/staged-src, the one source
# root kotlinc and javac compile, leaving out the globs of the pom's build.exclude ($2: one
# glob a line, relative to src/main/java).
set -euo pipefail
T=$1 S=$1/staged-src
rm -rf "$S"; mkdir -p "$S"
cp -r src/main/java/. "$S"
[ -d stubs ] && cp -r stubs/. "$S"
while read -r g; do
  [ -n "$g" ] || continue
  (cd "$S" && shopt -s globstar nullglob && for f in $g; do rm -rf "$f"; done)
done <<< "${2:-}"
