/*
 * Plain holder for one page of results: a title, a total count and a list of FileInfo items.
 */
package unnamed;

import java.util.List;

public class ResultPage {

    /**
     * The list is stored as given, so the setter and getter share it with the caller.
     */
    public List<FileInfo> items;
    public String title;
    public int total;

    public void setTitle(String str) {
        this.title = str;
    }

  
    public void setTotal(int i) {
        this.total = i;
    }

   
    public void setItems(List<FileInfo> list) {
        this.items = list;
    }
    

    public int getTotal() {
        return this.total;
    }

 
    public List<FileInfo> getItems() {
        return this.items;
    }

    public String getTitle() {
        return this.title;
    }

}
