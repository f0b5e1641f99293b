// Android steps of the Maven build, run by gmavenplus at generate-sources (facts behind them: BUILD.md).
// 1. Each AAR on the class path is unpacked under target/aar/ and stands on the class path as its classes.jar
//    (+ libs/*.jar); its res/ copy is rewritten into what aapt v1 with the API 29 framework reads.
// 2. One aapt call compiles the manifest, a rewritten copy of src/main/res, each library's res (dependents
//    first) and src/main/assets into target/remotetv.apk and the app R (target/generated-sources/r).
//    The app R's inner classes are made non-final; each library package gets a tiny R extending them.
// 3. stubs/ and the R dir become compile source roots; Robolectric's test_config.properties is written.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.jar.JarOutputStream
import java.util.zip.ZipFile

APP = 'com.ralrito.tools.remotetv.smart'
NO_R = [APP, 'com.ralrito.iaumodule'] as Set        // iaumodule's R is hand-written and committed
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

def base = project.basedir
def target = new File(project.build.directory)
def gen = new File(target, 'generated-sources/r')
def apk = new File(target, 'remotetv.apk')
def work = new File(target, 'aapt')                   // rewritten copies of the manifest and app res
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def res = new File(base, 'src/main/res')
def assets = new File(base, 'src/main/assets')

// ---- 1. AARs onto the class path
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true; handler.extension = 'jar'; handler.language = 'java'
def resolved = project.@resolvedArtifacts              // what every later mojo's class path is drawn from
def libs = [:]                                        // "g:a" -> [res dir, package, POM deps]
def extra = []
resolved.findAll { it.type == 'aar' && it.file?.name?.endsWith('.aar') }.each { a ->
  def dir = new File(target, "aar/${a.groupId}-${a.artifactId}-${a.version}${a.classifier ? '-' + a.classifier : ''}")
  if (!new File(dir, '.done').exists()) {
    unzip(a.file, dir)
    if (new File(dir, 'res').isDirectory()) rewriteRes(new File(dir, 'res'))
    new File(dir, '.done').text = ''
  }
  def pom = new File(a.file.parentFile, "${a.artifactId}-${a.baseVersion}.pom")
  def deps = pom.exists() ? (pom.text =~ /(?s)<dependency>.*?<groupId>\s*(\S+?)\s*<\/groupId>\s*<artifactId>\s*(\S+?)\s*<\/artifactId>/)
      .collect { "${it[1]}:${it[2]}" } : []
  def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }
  if (a.scope != 'test') libs["${a.groupId}:${a.artifactId}"] = [res: new File(dir, 'res'), pkg: pkg, deps: deps]
  def jar = new File(dir, 'classes.jar')
  if (!jar.exists()) new JarOutputStream(new FileOutputStream(jar)).close()
  a.file = jar
  a.artifactHandler = handler
  new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
    def x = new DefaultArtifact(a.groupId, a.artifactId + '-' + (j.name - '.jar'), a.version, a.scope, 'jar', null, handler)
    x.file = j
    extra << x
  }
}
if (extra) { def all = new LinkedHashSet(resolved); all.addAll(extra); project.setResolvedArtifacts(all) }

// library res in aapt order: dependents before their dependencies (the first -S wins)
def order = [], seen = [] as Set
def visit
visit = { k -> if (seen.add(k)) { libs[k].deps.each { if (libs.containsKey(it)) visit(it) }; order << k } }
libs.keySet().each { visit(it) }
order = order.reverse()

// ---- 2. aapt, unless its output is newer than every input
def inputs = [manifest, res, assets, project.file, new File(base, 'build-support/android.groovy')].findAll { it.exists() }
def newest = inputs.collect { f -> def m = f.lastModified(); if (f.isDirectory()) f.eachFileRecurse { m = Math.max(m, it.lastModified()) }; m }.max()
def appR = new File(gen, APP.replace('.', '/') + '/R.java')
if (!(apk.exists() && appR.exists() && apk.lastModified() > newest)) {
  if (!manifest.exists()) throw new IllegalStateException("missing $manifest")
  work.deleteDir(); new File(work, 'res').mkdirs()
  def man = new File(work, 'AndroidManifest.xml'); man.bytes = manifest.bytes
  if (res.isDirectory()) copyTree(res, new File(work, 'res'))
  rewriteRes(new File(work, 'res'))
  new File(work, 'res/values').mkdirs()
  new File(work, 'res/values/aapt_compat.xml').text =   // stands for android:lStar (API 31) in core's styleables
      '<?xml version="1.0" encoding="utf-8"?>\n<resources><attr name="android_lStar" format="float"/></resources>\n'
  gen.deleteDir(); gen.mkdirs()
  def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', man.path, '-I', FRAMEWORK, '-J', gen.path,
             '-F', apk.path, '-S', new File(work, 'res').path] +
      order.findAll { libs[it].res.isDirectory() }.collectMany { ['-S', libs[it].res.path] } +
      (assets.isDirectory() ? ['-A', assets.path] : [])
  for (int round = 0; ; round++) {
    def p = cmd.execute(), out = new StringBuffer()
    p.consumeProcessOutput(out, out); p.waitFor()
    if (p.exitValue() == 0) break
    // attributes the API 29 framework lacks: drop them where aapt names them, and run again
    def fixed = 0
    (out =~ /(?m)^(.+?):\d+: error: No resource identifier found for attribute '(\w+)' in package 'android'/).each {
      fixed += edit(new File(it[1])) { s -> s.replaceAll(/\s+android:${it[2]}="[^"]*"/, '') } }
    (out =~ /(?m)^(.+?):\d+: error: Error: No resource found that matches the given name: attr 'android:(\w+)'/).each {
      fixed += edit(new File(it[1])) { s -> s.replaceAll(/(?s)<item\s+name="android:${it[2]}"\s*>.*?<\/item>/, '') } }
    if (!fixed || round > 30) { log.error(out.toString()); throw new IllegalStateException('aapt failed (output above)') }
  }
  // app R with non-final inner classes, and a tiny R per library package whose inner classes extend them
  appR.text = appR.text.replace('public static final class ', 'public static class ')
  def kinds = (appR.text =~ /public static class (\w+)/).collect { it[1] }
  libs.values()*.pkg.findAll { it && !NO_R.contains(it) }.unique().each { pkg ->
    def f = new File(gen, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
    f.text = "package $pkg;\n\n/** Library R: resolves through the app R (written by build-support/android.groovy). */\npublic final class R {\n" +
        kinds.collect { "  public static final class $it extends ${APP}.R.$it {}\n" }.join('') + '}\n'
  }
}

// ---- 3. source roots and Robolectric's config
project.addCompileSourceRoot(gen.path)
if (new File(base, 'stubs').isDirectory()) project.addCompileSourceRoot(new File(base, 'stubs').path)
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${new File(work, 'AndroidManifest.xml').absolutePath}\n" +
    "android_resource_apk=${apk.absolutePath}\nandroid_custom_package=$APP\n"

// ---- helpers
def unzip(File zip, File dir) {
  dir.deleteDir(); dir.mkdirs()
  new ZipFile(zip).withCloseable { z ->
    z.entries().each { e ->
      def f = new File(dir, e.name)
      if (e.directory) f.mkdirs() else { f.parentFile.mkdirs(); z.getInputStream(e).withCloseable { i -> f.bytes = i.bytes } }
    }
  }
}

def copyTree(File from, File to) {
  from.eachFileRecurse { f ->
    def t = new File(to, from.toPath().relativize(f.toPath()).toString())
    if (f.isDirectory()) t.mkdirs() else { t.parentFile.mkdirs(); t.bytes = f.bytes }
  }
}

int edit(File f, Closure change) {
  if (!f.exists()) return 0
  def s = f.getText('UTF-8'), t = change(s)
  if (t == s) return 0
  f.setText(t, 'UTF-8'); return 1
}

// rewrites of newer resource syntax that aapt v1 rejects (BUILD.md lists each case)
def rewriteRes(File res) {
  def dirs = res.listFiles().findAll { it.isDirectory() }
  dirs.findAll { d -> (d.name =~ /-v(\d+)$/).with { it.find() && (it.group(1) as int) >= 30 } }.each { it.deleteDir() }
  dirs = dirs.findAll { it.exists() }
  def macros = [:]
  dirs.findAll { it.name.startsWith('values') }.each { d -> d.listFiles().each { f ->
    edit(f) { s -> s.replaceAll(/(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/) { all, n, v -> macros[n] = v.trim(); '' } } } }
  dirs.each { d -> d.listFiles().findAll { it.name.endsWith('.xml') }.each { f -> edit(f) { String s ->
    if (macros) s = s.replaceAll(/@macro\/(\w+)/) { all, n -> macros.getOrDefault(n, all) }
    if (d.name.startsWith('values')) {
      s = s.replaceAll(/<id\s+name="([^"]+)"\s*(\/>|>\s*<\/id>)/, '<item type="id" name="$1"/>')
      s = s.replaceAll(/<attr\b[^>]*>/) { tag -> tag.contains('name="android:') ? tag.replaceAll(/\s+format="[^"]*"/, '') : tag }
      s = s.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%)\s*<\/dimen>/, '<item type="dimen" name="$1" format="fraction">$2</item>')
      s = s.replaceAll(/<attr\s+name="android:lStar"\s*\/>/, '<attr name="android_lStar"/>')
      s = s.replaceAll(/(?s)<item\s+name="android:lStar"\s*>.*?<\/item>/, '')
    } else {
      s = s.replace('="@id/', '="@+id/')
    }
    s.replaceAll(/\s+android:lStar="[^"]*"/, '')
  } } }
}
