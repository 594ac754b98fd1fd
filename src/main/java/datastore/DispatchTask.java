package datastore;

import com.quarovia.depoc.R;
/* Out of the build: the first commit's lines here are a library's internals that no job reaches.
import E5.p_2;

import Q5.b_2;

import android.content.Context;

import annotated.AnnotationSet;

import annotations.EntryFormatter;

*/
import app.base.BaseActivity;
import app.events.PasscodeChangedEvent;
import app.events.PasscodeStatusEvent;
import app.login.EmailEntryScreen;
import app.login.OpenOtpAction;
import app.login.OtpCodeScreen;
import app.login.OtpResetAction;
import app.login.SecurityActionLambda;
import app.login.SecurityViewModel;
import app.resources.TypedHolder;

/* Out of the build: the first commit's lines here are a library's internals that no job reaches.
import builtins.BuiltInsBase;

import builtinsext.CloneableFactory;
import builtinsext.CloneableScope;
import builtinsext.PlatformBuiltIns;
import builtinsext.SettingsProvider;

import cache.MapCache;

import checking.CheckerState;

import classes.MissingClasses;

import collections.CollectionUtils;
import collections.EmptyItems;
import collections.EmptyMembers;
import collections.IterableOps;

*/
import com.quarovia.depoc.views.activities.EmailOtpActivity;
import com.quarovia.depoc.views.activities.LoginActivity;
import com.quarovia.depoc.views.activities.SecurityActivity;

/* Out of the build: the first commit's lines here are a library's internals that no job reaches.
import connection.ExchangeResource;

import core.FailureException;
import core.LazyMode;
import core.LazyValue;

import descriptors.AnnotatedDecl;
import descriptors.ClassDecl;
import descriptors.DeclarationParent;
*/
/* Out of the build: the first commit's lines here are a library's internals that no job reaches.
import descriptors.ModalityKind;
import descriptors.ModuleDecl;

import deserialize.AnnotationSource;
import deserialize.ParserConfig;
import deserialize.ProtoContext;

import deserialized.DeserializedClass;

import errors.CodedError;

import events.PasscodeChangedEvent;
import events.PasscodeStatusEvent;

import finders.PackageFinder;

import functions.Producer;

import http2.ErrorKind;
import http2.Link;
import http2.PeerSettings;
import http2.StreamHandle;

import impl.ModuleData;
import impl.SyntheticClass;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javasource.JavaSourceClass;

import javatypes.PrimitiveTypeRef;

import kreflect.ProjectedType;
import kreflect.PropertyRef;
import kreflect.VarianceKind;

import lambdas.BaseContinuation;
import lambdas.ObjectHolder;

import lazy.LazyClass;
import lazy.LazyPackage;
import lazy.PackageScopeHolder;

*/
/* Out of the build: the first commit's lines here are a library's internals that no job reaches.

import logging.PlatformLog;

import naming.QualifiedName;
import naming.SimpleName;

import proto.ParameterMessage;
import proto.TypeMessage;

import protonames.NameTable;

import qualifiers.QualifierMap;

import reflect.ArgumentTypeLambda;
import reflect.DeclarationContainer;
import reflect.ReflectFunction;
import reflect.ReflectedType;
import reflect.RenderLambdas;
import reflect.SignatureMapper;
import reflect.TypeLambda;

import refine.CapturedSupertypes;
import refine.DefaultRefiners;
import refine.TypeRefiner;

import repository.SessionRepository;

import resolution.ResolveContext;

import resolve.PackageProvider;
import resolve.ParameterResolver;
import resolve.ResolverComponents;

import sources.SourcePackage;

import storage.StorageHandle;

import store.ProfileRefreshRunnable;

import text.TextBuilders;

import typemodel.RefinableType;

import types.ConcreteType;
import types.LazyWrapper;
import types.SimpleTypeRef;
import types.SupertypeOwner;
import types.TypeArgument;
import types.TypeCheckerBase;
import types.TypeHolder;

*/
/* Out of the build: the first commit's lines here are a library's internals that no job reaches.

import values.ValuePair;

import x4.s_2;
*/
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Runs one of several small tasks, chosen by {@code kind}, on the two captured values. */
public final class DispatchTask extends Lambda<Unit> implements Function0<Unit> {

   public final int kind;
   public final Object first;
   public final Object second;

   public DispatchTask(int kind, Object first, Object second) {
      super(0);
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
   public final List compute() {
      List asl = EmptyItems.INSTANCE;

      switch (this.kind) {
         case 8: {
            ReflectedType reflectedType = (ReflectedType) this.first;
            List arguments = reflectedType.type.getArguments();
            if (!arguments.isEmpty()) {
               LazyValue parameterizedType = Lazies.create(LazyMode.PUBLICATION, new TypeLambda(reflectedType, 0));
               Iterable iterable = (Iterable) arguments;
               Producer computeJavaType = (Producer) this.second;
               int size = CollectionUtils.sizeOrDefault(iterable);
               ArrayList projections = new ArrayList(size);
               int index = 0;
               for (Object element : iterable) {
                  int next = index + 1;
                  if (index < 0) {
                     SessionRepository.throwIndexOverflow();
                     throw null;
                  }
                  TypeArgument argument = (TypeArgument) element;
                  ProjectedType projection;
                  if (argument.isStarProjection()) {
                     projection = ProjectedType.STAR;
                  } else {
                     TypeHolder argumentType = argument.getType();
                     s_2.n(argumentType, "typeProjection.type");
                     ArgumentTypeLambda javaType = computeJavaType == null
                           ? null
                           : new ArgumentTypeLambda(reflectedType, index, parameterizedType, 0);
                     ReflectedType type = new ReflectedType(argumentType, javaType);
                     int ordinal = argument.getProjectionKind().ordinal();
                     if (ordinal != 0) {
                        if (ordinal != 1) {
                           if (ordinal != 2) {
                              throw new CodedError(9);
                           }
                           projection = new ProjectedType(VarianceKind.OUT, type);
                        } else {
                           projection = new ProjectedType(VarianceKind.IN, type);
                        }
                     } else {
                        projection = new ProjectedType(VarianceKind.INVARIANT, type);
                     }
                  }
                  projections.add(projection);
                  index = next;
               }
               asl = projections;
            }
            return asl;
         }
         case 20: {
            ValuePair pair = ((ProtoContext) this.first).pair;
            return ((ParserConfig) pair.first).loader.loadFor((TypeMessage) this.second, (NameTable) pair.second);
         }
         case 21: {
            DeserializedClass deserializedClass = (DeserializedClass) this.first;
            AnnotationSource source = ((ParserConfig) deserializedClass.pair.first).loader;
            ParameterMessage parameter = (ParameterMessage) this.second;
            return IterableOps.toList((Iterable) source.loadAll(deserializedClass.container, parameter));
         }
         case 22: {
            ((TypeCheckerBase) this.first).getClass();
            Iterable iterable = (Iterable) ((SupertypeOwner) this.second).supertypes();
            CheckerState checkerState = DefaultRefiners.DEFAULT;
            s_2.o(null, "<this>");
            s_2.o(iterable, "types");
            int size = CollectionUtils.sizeOrDefault(iterable);
            ArrayList refined = new ArrayList(size);
            Iterator iterator = iterable.iterator();
            if (iterator.hasNext()) {
               TypeHolder type = (TypeHolder) iterator.next();
               throw null;
            }
            return refined;
         }
         default: {
            List value = (List) ((CapturedSupertypes) this.first).supertypes.getValue();
            Iterable iterable = (Iterable) (value != null ? value : asl);
            TypeRefiner refiner = (TypeRefiner) this.second;
            int size = CollectionUtils.sizeOrDefault(iterable);
            ArrayList refined = new ArrayList(size);
            for (ConcreteType type : (Iterable<ConcreteType>) iterable) {
               refined.add(type.refine(refiner));
            }
            return refined;
         }
      }
   }

   */
   public final void dispatch() {
      switch (this.kind) {
         case 1: {
            TypedHolder holder = (TypedHolder) this.first;
            holder.putPref("", "TIME_PAUSE");
            Function0 onPaused = (Function0) this.second;
            if (onPaused != null) {
               onPaused.invoke();
            }
            return;
         }
         case 2:
            ((SecurityViewModel) this.first).enableAppLock("FINGERPRINT", (String) this.second);
            return;
         case 3: {
            BaseActivity activity = (EmailOtpActivity) this.first;
            OtpCodeScreen viewModel = (OtpCodeScreen) activity.getViewModel();
            PasscodeStatusEvent message = (PasscodeStatusEvent) this.second;
            Intrinsics.checkNotNullParameter(message, "mess");
            viewModel.onPasscodeStatus(message, new OtpResetAction(viewModel, 1));
            return;
         }
         case 4: {
            BaseActivity activity = (LoginActivity) this.first;
            EmailEntryScreen viewModel = (EmailEntryScreen) activity.getViewModel();
            PasscodeStatusEvent message = (PasscodeStatusEvent) this.second;
            Intrinsics.checkNotNullParameter(message, "mess");
            viewModel.onPasscodeStatus(message, new OpenOtpAction(viewModel, 1));
            return;
         }
         case 5: {
            SecurityViewModel viewModel = (SecurityViewModel) ((SecurityActivity) this.first).getViewModel();
            String passcode = ((PasscodeChangedEvent) this.second).getPasscode();
            Intrinsics.checkNotNullParameter(passcode, "passcode");
            viewModel.updateSecurityMethod("PASSCODE", passcode);
            String message = viewModel.getActivity().getString(R.string.security_passcode_changed);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            viewModel.showSuccess(message, null);
            return;
         }
         case 6: {
            SecurityViewModel viewModel = (SecurityViewModel) ((SecurityActivity) this.first).getViewModel();
            PasscodeStatusEvent message = (PasscodeStatusEvent) this.second;
            /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
            s_2.o(message, "mess");
            */
            /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
            return;
         }
         case 25: {
            Link link = (Link) this.first;
            link.listener.onPeerSettings(link, (PeerSettings) ((ObjectHolder) this.second).value);
            return;
         }
         case 26:
            try {
               // lets javac accept the IOException handler below
               if (false) {
                  throw (IOException) null;
               }
               ((Link) this.first).listener.onNewStream((StreamHandle) this.second);
            } catch (IOException failure) {
               PlatformLog platform = PlatformLog.INSTANCE;
               PlatformLog.INSTANCE.getClass();
               PlatformLog.log(4, "Http2Connection.Listener failure for " + ((Link) this.first).connectionName, failure);
               StreamHandle stream = (StreamHandle) this.second;
               try {
                  if (false) {
                     throw (IOException) null;
                  }
                  stream.close(ErrorKind.PROTOCOL_ERROR, failure);
               } catch (IOException ignored) { }
            }
            return;
         default: {
            Closing.closeQuietly((Closeable) ((ObjectHolder) this.first).value);
            ExchangeResource resource = (ExchangeResource) ((ObjectHolder) this.second).value;
            if (resource != null) {
               Closing.closeQuietly(resource);
            }
            */
            Intrinsics.checkNotNullParameter(message, "mess");
            viewModel.onPasscodeStatus(message, new SecurityActionLambda(viewModel, 6));
            return;
         }
      }
   }

   @Override
      /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
      p_2 unit = p_2.a;

      switch (this.kind) {
         case 0: {
            Context ctx = (Context) this.first;
            s_2.n(ctx, "applicationContext");
            String name = ((PreferencesDataStoreDelegate) this.second).name;
            s_2.o(name, "name");
            String fileName = s_2.v0(".preferences_pb", name);
            s_2.o(fileName, "fileName");
            File filesDir = ctx.getApplicationContext().getFilesDir();
            String path = s_2.v0(fileName, "datastore/");
            return new File(filesDir, path);
         }
      */
         /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
         case 7: {
            ReflectFunction function = (ReflectFunction) this.first;
            DeclarationContainer container = function.container;
            String name = (String) this.second;
            container.getClass();
            s_2.o(name, "name");
            String signature = function.signature;
            s_2.o(signature, "signature");
            Iterable candidates = (Iterable) (s_2.d(name, "<init>")
                  ? (Collection) IterableOps.toList((Iterable) container.constructorDescriptors())
                  : container.functionsNamed(SimpleName.of(name)));
            ArrayList matching = new ArrayList();
            for (Object candidate : candidates) {
               if (s_2.d(SignatureMapper.mapSignature((FunctionDecl) candidate).asString(), signature)) {
                  matching.add(candidate);
               }
            }
            if (matching.size() != 1) {
               String described = IterableOps.joinToString(candidates, "\n", null, null, RenderLambdas.FUNCTION_RENDERER, 30);
               String message = TextBuilders.builderOf("Function '", name, "' (JVM signature: ", signature, ") not resolved in ")
                     .append(container).append(':')
                     .append(described.length() == 0 ? " no members found" : "\n".concat(described))
                     .toString();
               throw new FailureException(message, 2);
            }
            return (FunctionDecl) IterableOps.single(matching);
         }
         case 8: return compute();
         case 9: {
            Class annotationClass = (Class) this.first;
            Map values = (Map) this.second;
            StringBuilder builder = new StringBuilder();
            builder.append('@');
            builder.append(annotationClass.getCanonicalName());
            IterableOps.joinTo(values.entrySet(), builder, ", ", "(", ")", EntryFormatter.INSTANCE, 48);
            String text = builder.toString();
            s_2.n(text, "StringBuilder().apply(builderAction).toString()");
            return text;
         }
         case 10: {
            CloneableFactory factory = (CloneableFactory) this.first;
            b_2 containerProvider = factory.containerProvider;
            ModuleDecl module = factory.module;
            DeclarationParent container = (DeclarationParent) containerProvider.invoke(module);
            SimpleName className = CloneableFactory.CLASS_NAME;
            ModalityKind modality = ModalityKind.ABSTRACT;
            Collection supertypes = (Collection) SessionRepository.listOf(module.builtIns().anyType());
            StorageHandle storage = (StorageHandle) this.second;
            SyntheticClass syntheticClass = new SyntheticClass(container, className, modality, 2, supertypes, storage);
            syntheticClass.initialize(new CloneableScope(storage, syntheticClass), EmptyMembers.INSTANCE, null);
            return syntheticClass;
         }
         case 11: {
            BuiltInsBase builtIns = (PlatformBuiltIns) this.first;
            ModuleData builtInsModule = builtIns.builtInsModule();
            s_2.n(builtInsModule, "builtInsModule");
            StorageHandle storage = (StorageHandle) this.second;
            ProfileRefreshRunnable settingsComputation = new ProfileRefreshRunnable(builtIns, 20);
            return new SettingsProvider(builtInsModule, storage, settingsComputation);
         }
         case 12: return defaultBuiltInType();
         case 13: {
            LazyClass lazyClass = (LazyClass) this.first;
            ClassDecl outerClass = (ClassDecl) this.second;
            lazyClass.getClass();
            ResolveContext context = lazyClass.context;
            ResolverComponents components = (ResolverComponents) context.components;
            components.getClass();
            ResolverComponents copied = new ResolverComponents(components.storage, components.finder,
                  components.classFinder, components.deserializedResolver, components.signaturePropagator,
                  components.errorReporter, components.propertyEvaluator, components.samResolver,
                  components.sourceFactory, components.moduleClassResolver, components.packagePartProvider,
                  components.loopChecker, components.lookupTracker, components.module, components.reflectionTypes,
                  components.qualifierResolver, components.signatureEnhancement, components.classesTracker,
                  components.settings, components.typeChecker, components.enhancementState,
                  components.javaModuleResolver);
            ParameterResolver typeResolver = (ParameterResolver) context.typeResolver;
            LazyValue qualifiersDelegate = (LazyValue) context.qualifiersDelegate;
            ResolveContext copiedContext = new ResolveContext(copied, typeResolver, qualifiersDelegate);
            DeclarationParent containing = lazyClass.containingDeclaration();
            s_2.n(containing, "containingDeclaration");
            JavaSourceClass sourceClass = lazyClass.sourceClass;
            return new LazyClass(copiedContext, containing, sourceClass, outerClass);
         }
         case 15: return defaultBuiltInType();
         case 16: {
            QualifierMap qualifiers;
            switch (this.kind) {
               case 16: {
                  ResolveContext context = (ResolveContext) this.first;
                  AnnotationSet annotations = ((AnnotatedDecl) this.second).annotations();
                  s_2.o(context, "<this>");
                  s_2.o(annotations, "additionalAnnotations");
                  qualifiers = ((ResolverComponents) context.components).qualifierResolver
                        .mergeDefaults((QualifierMap) ((LazyValue) context.defaultQualifiers).getValue(), annotations);
                  break;
               }
               default: {
                  ResolveContext context = (ResolveContext) this.first;
                  AnnotationSet annotations = (AnnotationSet) this.second;
                  s_2.o(context, "<this>");
                  s_2.o(annotations, "additionalAnnotations");
                  qualifiers = ((ResolverComponents) context.components).qualifierResolver
                        .mergeDefaults((QualifierMap) ((LazyValue) context.defaultQualifiers).getValue(), annotations);
                  break;
               }
            }
            return qualifiers;
         }
         case 17: {
            QualifierMap qualifiers;
            switch (this.kind) {
               case 16: {
                  ResolveContext context = (ResolveContext) this.first;
                  AnnotationSet annotations = ((AnnotatedDecl) this.second).annotations();
                  s_2.o(context, "<this>");
                  s_2.o(annotations, "additionalAnnotations");
                  qualifiers = ((ResolverComponents) context.components).qualifierResolver
                        .mergeDefaults((QualifierMap) ((LazyValue) context.defaultQualifiers).getValue(), annotations);
                  break;
               }
               default: {
                  ResolveContext context = (ResolveContext) this.first;
                  AnnotationSet annotations = (AnnotationSet) this.second;
                  s_2.o(context, "<this>");
                  s_2.o(annotations, "additionalAnnotations");
                  qualifiers = ((ResolverComponents) context.components).qualifierResolver
                        .mergeDefaults((QualifierMap) ((LazyValue) context.defaultQualifiers).getValue(), annotations);
                  break;
               }
            }
            return qualifiers;
         }
         case 18: {
            ResolveContext context = ((PackageProvider) this.first).context;
            SourcePackage sourcePackage = (SourcePackage) this.second;
            return new LazyPackage(context, sourcePackage);
         }
         case 19: {
            PackageFinder finder = ((ResolverComponents) ((ResolveContext) this.first).components).finder;
            QualifiedName packageFqName = ((PackageScopeHolder) this.second).fragment.fqName;
            finder.getClass();
            s_2.o(packageFqName, "packageFqName");
            return null;
         }
         case 20: return compute();
         case 21: return compute();
         case 22: return compute();
         case 23:
            return ((TypeRefiner) this.first).refineType((RefinableType) ((LazyWrapper) this.second).computation.produce());
         case 24: return compute();
         */
         /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
         default:
            return (Map) ((MapCache) this.first).store.lookup((String) this.second);
      }
   }

   public final SimpleTypeRef defaultBuiltInType() {
      switch (this.kind) {
         case 12: {
            SettingsProvider provider = (SettingsProvider) this.first;
            PropertyRef[] properties = SettingsProvider.PROPERTIES;
            ModuleDecl module = provider.settings().ownerModule;
            CloneableFactory.COMPANION.getClass();
            MissingClasses missingClasses = new MissingClasses((StorageHandle) this.second, provider.settings().ownerModule);
            return s_2.K(module, CloneableFactory.CLASS_ID, missingClasses).defaultType();
         }
         default: {
            SimpleTypeRef type = ((ResolveContext) this.first).module().builtIns()
                  .classByName(((PrimitiveTypeRef) this.second).fqName).defaultType();
            s_2.n(type, "c.module.builtIns.getBui\u2026qName(fqName).defaultType");
            return type;
         }
      }
         */
   public final Unit invoke() {
      dispatch();
      return Unit.INSTANCE;
   }
}
