/*
 * Presents a TemplateSequence as a java.util.List. get unwraps each element through the
 * BeansWrapper, and size asks the sequence. A TemplateModelException is rethrown unchecked as
 * UndeclaredThrowableException, since List methods cannot declare it. Methods such as add and set
 * are left to AbstractList. getTemplateValue returns the wrapped sequence itself.
 */
package com.prirara.identification.photo.idphoto;

import freemarker.ext.beans.BeansWrapper;
import freemarker.template.TemplateModelException;
import freemarker.template.utility.UndeclaredThrowableException;

import java.util.AbstractList;

public class SequenceListAdapter extends AbstractList implements TemplateCollection {
   public final TemplateSequence model;
   public final BeansWrapper wrapper;

   public SequenceListAdapter(TemplateSequence model, BeansWrapper wrapper) {
      this.model = model;
      this.wrapper = wrapper;
   }

   @Override
   public Object get(int index) {
      try {
         return this.wrapper.unwrap(this.model.get(index));
      } catch (TemplateModelException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   @Override
   public int size() {
      try {
         return this.model.size();
      } catch (TemplateModelException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   @Override
   public TemplateValue getTemplateValue() {
      return this.model;
   }

   public TemplateSequence getModel() {
      return this.model;
   }
}
