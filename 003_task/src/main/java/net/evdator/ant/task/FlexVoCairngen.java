/*
 * Generates ActionScript value-object classes for one Java class on the classpath and for every
 * unmapped Java type reachable from its fields. execute finds and loads the target class, then
 * introspectDependencies walks its fields depth-first, using pojos as a visited set.
 * generateFlexVoClass writes one .as file per visited class, with the text built by
 * generateFlexClass. FieldMapping.mapActionScriptType decides both which types are leaves of the
 * walk and which ActionScript type each property gets. execute must set flexPath before any file
 * is written.
 */
package net.evdator.ant.task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.evdator.ant.util.ListClasses;

import sun.reflect.generics.reflectiveObjects.ParameterizedTypeImpl;

public class FlexVoCairngen extends CairngenTask {
	private static LinkedList resources = new LinkedList();
	private String classpath = "";
	private String packagename = "";
	private String standardPackage = "net.evdator.gen.wsdl";
	private String flexPath;
	private String webPath;
	private StringBuffer baseClassPojoGen = new StringBuffer();
	private StringBuffer getterPojoGen = new StringBuffer();
	private String newLine = System.getProperty("line.separator");
	/**
	 * Visited set keyed by fully qualified class name. A class is added before its fields are
	 * walked, so a class that refers back to itself or to an ancestor is not processed twice.
	 */
	private HashMap<String, String> pojos = new HashMap<String, String>();

	public void execute() {
		try {
			super.validate();
		} catch (InterruptException e) {
			return;
		}

		// An empty value does nothing, and so does one starting with ${, which is how Ant leaves
		// an undefined property reference unexpanded.
		if (packagename == null || packagename.trim().equals("") || packagename.trim().startsWith("${"))
			return;

		// For groupId org.example and artifactId app this is
		// baseDir/org/example/app/integration/entity/ with the platform separator. The trailing
		// separator lets generateFlexVoClass append a file name directly.
		flexPath = baseDir + File.separator + (getGroupId() + "." + getArtifactId() + ".integration.entity").replace('.', File.separatorChar)
				+ File.separator;
		webPath = baseDirJava + File.separator + standardPackage.replace('.', File.separatorChar) + File.separator;
		System.out.println("Destination ActionScript " + flexPath);
		System.out.println("Destination Java         " + webPath);

		int aux = 0;
		String path = "";
		System.out.println("Scanning Class Path...");
		// Each listed resource is turned into a dotted name and compared for equality with
		// packagename, so packagename must hold a fully qualified class name.
		List<String> classes = ListClasses.listClasses(classpath);
		boolean resourceFound = false;
		for (Iterator<String> iterator = classes.iterator(); iterator.hasNext();) {
			String resourceName = iterator.next();
			// For example, org/example/Order.class becomes org.example.Order.
			resourceName = resourceName.substring(0, resourceName.lastIndexOf(".class"));
			String className = resourceName.replace('/', '.');

			if (className.equals(packagename)) {
				resourceFound = true;
				System.out.println("\tResource found: " + packagename);
				try {
					// Class.forName uses the class loader that loaded this task, so the target
					// must be reachable from it.
					Class loaded = Class.forName(className);
					introspectDependencies(loaded);
				} catch (ClassNotFoundException e) {
					System.out.println("\tResource NOT loadable: " + packagename);
					throw new Error("Resource NOT loadable: " + packagename, e);
				}
				break;
			}
		}
		// Unlike an empty name, which returns quietly, a named target that cannot be found raises
		// an Error.
		if (!resourceFound) {
			System.out.println("\tResource NOT found: " + packagename);
			throw new Error("Resource NOT found: " + packagename);
		}
	}

	/**
	 * Depth-first walk. A type with an ActionScript mapping yields no file. An unseen class is
	 * recorded and written, and then each declared field's raw type is visited, followed by each
	 * plain-class type argument of a generic field type. For List<Item> items, List maps to
	 * ArrayCollection and is skipped, while Item is visited through the type argument.
	 */
	private void introspectDependencies(Class loaded) {
		try {
			String flexType = FieldMapping.mapActionScriptType(loaded);

			if (flexType != null) {
				return;
			}
			if (pojos.containsKey(loaded.getName())) {
				return;
			}

			// Recording the class before recursing ends cycles: a class A with a field of type A
			// finds itself in pojos on the nested call.
			pojos.put(loaded.getName(), loaded.getName());
			generateFlexVoClass(loaded);

			Field[] dependencies = loaded.getDeclaredFields();
			for (int i = 0; i < dependencies.length; i++) {
				Field field = dependencies[i];
				Type fieldTyped = field.getGenericType();

				Class dependencyClass = field.getType();
				// For an array field such as Item[], the raw type maps to Array, so Item itself is
				// not reached from that field.
				introspectDependencies(dependencyClass);

				// Only type arguments that are plain classes are followed. Wildcards, type
				// variables and nested generics such as List<Item> inside Map<String, List<Item>>
				// are not.
				if (fieldTyped instanceof ParameterizedTypeImpl) {
					Type[] types = ((ParameterizedTypeImpl) fieldTyped).getActualTypeArguments();
					for (int j = 0; j < types.length; j++) {
						if (!(types[j] instanceof Class))
							continue;
						Class typePatam = (Class) types[j];
						introspectDependencies(typePatam);
					}
				}
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Writes flexPath/<SimpleName>.as, creating the directory tree on first use and replacing any
	 * existing file with that name.
	 */
	private void generateFlexVoClass(Class loaded) {
		String flexType = FieldMapping.mapActionScriptType(loaded);
		if (flexType == null) {
			try {
				File flexFile = new File(flexPath);
				FileOutputStream fout = null;
				flexFile.mkdirs();
				flexFile = new File(flexPath + loaded.getSimpleName() + ".as");
				flexFile.createNewFile();

				fout = new FileOutputStream(flexFile);
				new PrintStream(fout).println(generateFlexClass(loaded));

				fout.close();
			} catch (Exception exc) {
			}

		}

	}

	public String getPackagename() {
		return packagename;
	}

	public void setPackagename(String packagename) {
		this.packagename = packagename;
	}

	public String getClasspath() {
		return classpath;
	}

	public void setClasspath(String classpath) {
		this.classpath = classpath;
	}

	/**
	 * Returns the text after the last dot, so org.example.Order gives Order. A name without a dot
	 * comes back whole, because lastIndexOf returns -1 and the start index becomes 0.
	 */
	private String getSimpleName(String cualifiedName) {
		int beginIndex = cualifiedName.lastIndexOf(".") + 1;
		int endIndex = cualifiedName.length();
		return cualifiedName.substring(beginIndex, endIndex);
	}

	/**
	 * Builds the class text in three passes over fieldsName and fieldsType, which share indexes:
	 * backing variables, then getters, then setters.
	 */
	private String generateFlexClass(Class loaded) {
		String newLine = System.getProperty("line.separator");
		ArrayList<String> fieldsName = new ArrayList<String>();
		ArrayList<String> fieldsType = new ArrayList<String>();

		String className = loaded.getSimpleName();
		String classQName = loaded.getName();
		StringBuffer flexClass = new StringBuffer();
		String fieldName;
		String actionScriptType;

		Field[] fields = loaded.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			if (!fields[i].getName().equals("serialVersionUID")) {
				actionScriptType = FieldMapping.mapActionScriptType(fields[i].getType());
				fieldName = fields[i].getName();
				// Lowercases only the first character: Name becomes name, and URL becomes uRL.
				fieldName = fieldName.charAt(0) + "";
				fieldName = fieldName.toLowerCase() + fields[i].getName().substring(1, fields[i].getName().length());

				fieldsName.add(fieldName);
				// An unmapped field type keeps its Java simple name, which matches the file the
				// dependency walk writes for that class into the same package. For example, a
				// Customer field gets type Customer.
				if (actionScriptType == null) {
					actionScriptType = fields[i].getType().getSimpleName();
					fieldsType.add(actionScriptType);
				} else {
					fieldsType.add(actionScriptType);
				}
			}
		}

		flexClass.append("package " + getGroupId() + "." + getArtifactId() + ".integration.entity" + " { " + newLine);
		flexClass.append(newLine);
		flexClass.append("	import com.adobe.cairngorm.vo.IValueObject;" + newLine);
		flexClass.append("	import mx.collections.ArrayCollection;" + newLine);
		flexClass.append("	import flash.utils.*;" + newLine);
		flexClass.append(newLine);
		// The alias is the fully qualified Java name, which Flex remoting uses to pair this class
		// with the Java class during AMF serialization.
		flexClass.append("	[RemoteClass(alias=\"" + classQName + "\")]" + newLine);
		flexClass.append("	[Bindable]" + newLine);
		flexClass.append("	public class " + className + " implements IValueObject { " + newLine);
		flexClass.append(newLine);
		flexClass.append("		/***********************************" + newLine);
		flexClass.append("		 * properties" + newLine);
		flexClass.append("		 **********************************/" + newLine);
		flexClass.append(newLine);
		// For a field int Count, the passes emit private var _count:int;, a get count():int
		// accessor and a set count(value:int) accessor.
		for (int i = 0; i < fieldsName.size(); i++) {
			flexClass.append("		private var _" + fieldsName.get(i) + ":" + fieldsType.get(i) + ";" + newLine);
		}

		flexClass.append(newLine);
		flexClass.append("		/***********************************" + newLine);
		flexClass.append("		 * getters" + newLine);
		flexClass.append("		 **********************************/" + newLine);
		flexClass.append(newLine);
		for (int i = 0; i < fieldsName.size(); i++) {
			flexClass.append("		public function get " + fieldsName.get(i) + "():" + fieldsType.get(i) + "{" + newLine);
			flexClass.append("			return this._" + fieldsName.get(i) + ";" + newLine);
			flexClass.append("		}" + newLine);
			flexClass.append("		" + newLine);
		}

		flexClass.append(newLine);
		flexClass.append("		/***********************************" + newLine);
		flexClass.append("		 * setters" + newLine);
		flexClass.append("		 **********************************/" + newLine);
		flexClass.append(newLine);
		for (int i = 0; i < fieldsName.size(); i++) {
			flexClass.append("		public function set " + fieldsName.get(i) + "(value:" + fieldsType.get(i) + ") : void {" + newLine);
			flexClass.append("			this._" + fieldsName.get(i) + "=value;" + newLine);
			flexClass.append("		}" + newLine);
			flexClass.append("		 " + newLine);
		}

		flexClass.append("	}" + newLine);
		flexClass.append("}" + newLine);
		flexClass.append(newLine);

		return flexClass.toString();
	}

	/**
	 * Maps Java types to ActionScript type names by exact class-name comparison and returns null
	 * for anything unmapped. Callers treat null as a class that needs its own generated file.
	 */
	private static class FieldMapping {

		public String fieldName;
		public String fieldType;

		public static final String ARRAY = "Array";
		public static final String BYTE_ARRAY = "flash.utils.ByteArray";
		public static final String EXTERNALIZABLE = "flash.utils.IExternalizable";
		public static final String DATE = "Date";
		public static final String INT = "int";
		public static final String UINT = "uint";
		public static final String NUMBER = "Number";
		public static final String BOOLEAN = "Boolean";
		public static final String OBJECT = "Object";
		public static final String STRING = "String";
		public static final String XML = "XML";
		public static final String XML_DOCUMENT = "XMLDocument";
		public static final String ARRAY_COLLECTION = "mx.collections.ArrayCollection";
		public static final String CLASS = "Class";

		@SuppressWarnings("unchecked")
		public static String mapActionScriptType(Class javaType) {

			try {

				// Arrays are tested first. byte[] (JVM name [B) maps to ByteArray, char[] and
				// Character[] map to String, and any other array maps to Array.
				if (javaType.isArray()) {

					// byte[] only
					if (javaType.getName().equals("[B")) {
						return BYTE_ARRAY;
					} else if (javaType.getName().equals("[C") || javaType.getName().equals("[Ljava.lang.Character;")) {
						return STRING;
					} else {
						return ARRAY;
					}
				}

				else if (javaType.getName().equals("java.util.Collection") || javaType.getName().equals("java.util.Map")
						|| javaType.getName().equals("java.util.Hashtable") || javaType.getName().equals("java.util.HashMap")
						|| javaType.getName().equals("java.util.AbstractMap")
						|| javaType.getName().equals("java.util.IdentityHashMap") || javaType.getName().equals("java.util.TreeMap")
						|| javaType.getName().equals("java.util.WeakHashMap") || javaType.getName().equals("java.util.List")
						|| javaType.getName().equals("java.util.Set") || javaType.getName().equals("java.util.AbstractList")
						|| javaType.getName().equals("java.util.ArrayList") || javaType.getName().equals("java.util.Vector")
						|| javaType.getName().equals("java.util.AbstractSet") || javaType.getName().equals("java.util.HashSet")
						|| javaType.getName().equals("java.util.TreeSet") || javaType.getName().equals("java.util.LinkedHashSet")
						|| javaType.getName().equals("java.util.LinkedList") || javaType.getName().equals("java.util.SortedSet")
						|| javaType.getName().equals("java.util.AbstractCollection")) {
					// Matching is by exact name, so a collection type not listed here, such as
					// LinkedHashMap, returns null.
					return ARRAY_COLLECTION;
				}

				else if (javaType.getName().equals("java.lang.Boolean") || javaType.getName().equals("boolean")) {
					return BOOLEAN;
				}

				else if (javaType.getName().equals("java.util.Date") || javaType.getName().equals("java.util.Calendar")
						|| javaType.getName().equals("java.sql.Timestamp") || javaType.getName().equals("java.sql.Time")
						|| javaType.getName().equals("java.sql.Date")) {
					return DATE;
				}

				else if (javaType.getName().equals("java.lang.Integer")
						|| javaType.getName().equals("java.lang.Short") || javaType.getName().equals("java.lang.Byte")
						|| javaType.getName().equals("int") || javaType.getName().equals("short")
						|| javaType.getName().equals("byte")) {
					return INT;
				}

				else if (javaType.getName().equals("java.lang.Double") || javaType.getName().equals("java.lang.Float")
						|| javaType.getName().equals("double") || javaType.getName().equals("float")
						|| javaType.getName().equals("java.math.BigDecimal") || javaType.getName().equals("java.lang.Long")
						|| javaType.getName().equals("long") || javaType.getName().equals("java.math.BigInteger")) {
					// long, Long and BigInteger go to Number with the floating-point types, since
					// ActionScript int holds only 32 bits.
					return NUMBER;
				}

				else if (javaType.getName().equals("java.lang.String") || javaType.getName().equals("java.lang.Number")
						|| javaType.getName().equals("char")) {
					return STRING;
				}

				else if (javaType.getName().equals("org.w3c.dom.Document")) {
					return XML_DOCUMENT;
				}

				else if (javaType.getName().equals("java.io.Externalizable")) {
					return EXTERNALIZABLE;
				}
			} catch (Exception exc) {
			}

			// No ActionScript mapping for this type
			return null;
		}

	}
}
