#!/usr/bin/env python3
"""Regenerates the list of files that don't compile yet: compiles (kotlinc, then javac, from empty
class folders so that no stale class hides a failure) and adds every file with an error to the
list, until the build passes; with --tests the test sources too (listed as test/<path>).
usage: python3 build/autoexclude.py BUILD_DIR EXCLUDES_FILE [--tests] [extra mvn args...]
Start from an empty EXCLUDES_FILE to see what compiles now; copy the result to
build/not-compiling.txt."""
import os, re, shutil, subprocess, sys, time
top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
bd, ex = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
extra = [a for a in sys.argv[3:] if a != '--tests']
tests = '--tests' in sys.argv[3:]
base = os.path.join(top, 'src', 'main', 'java') + '/'
ph = os.path.join(bd, 'aar-classes.jar')
if not os.path.exists(ph):
    os.makedirs(os.path.dirname(ph), exist_ok=True)
    shutil.copy(os.path.join(top, 'build', 'empty.jar'), ph)
goal = 'compile'
for rnd in range(60):
    for d in ('classes', 'test-classes', 'kotlin-ic'):
        shutil.rmtree(os.path.join(bd, d), ignore_errors=True)  # no stale classes from excluded files
    r = subprocess.run(['mvn', '-o', '-q', '-Dbuild.dir=' + bd, '-Dexcludes.file=' + ex] + extra + [goal],
                       cwd=top, capture_output=True, text=True)
    out = r.stdout + r.stderr
    if r.returncode == 0:
        if goal == 'compile' and tests:
            goal = 'test-compile'; print('main compiles after', rnd, 'rounds; now tests', flush=True); continue
        print(goal, 'passes after', rnd, 'rounds'); break
    bad = set()
    for m in re.finditer(r'(?:e: file://)?(/\S+?\.(?:java|kt))(?::\[|:\d)', out):
        p = m.group(1)
        fp = p.replace(bd + '/src-filtered/', base)
        if p.startswith(bd + '/test-filtered/'):
            bad.add('test/' + p[len(bd + '/test-filtered/'):])
        elif fp.startswith(base):
            bad.add(fp[len(base):])
        else:
            print('ERROR OUTSIDE:', p)
    if not bad:
        if 'aapt' in out and rnd < 30:
            print('aapt failed (a resource being edited?); retrying', flush=True)
            print('\n'.join(l for l in out.splitlines() if 'error' in l.lower() and '/res/' in l)[:1500], flush=True)
            time.sleep(30); continue
        print(out[-3000:]); sys.exit(1)
    cur = set(l.strip() for l in open(ex) if l.strip()) if os.path.exists(ex) else set()
    cur |= bad
    open(ex, 'w').write(''.join(sorted(x + '\n' for x in cur)))
    print('round', rnd, 'excluded +%d = %d' % (len(bad), len(cur)), flush=True)
