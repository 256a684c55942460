#!/usr/bin/env bash
# Builds the library, then runs the start-up example against it.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
cp="target/classes:$(cat target/classpath.txt)"
javac -d target/example -cp "$cp" $(find example -name '*.java')
java --add-opens java.base/java.util=ALL-UNNAMED -Djava.util.logging.manager=org.jboss.logmanager.LogManager -cp "target/example:example:$cp" com.jalvinex.sf.example.ServerStart
